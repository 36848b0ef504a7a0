/*
 * Backs a product management screen for a live room. It fetches a page of goods, deletes a product
 * and changes a product's listing status, all through the DataRepository. The record id, and the
 * room id for status changes, are read from SPUtils on every call, so they must be saved before
 * any request is made. Successful results go into the ObservableFields before the matching event
 * in change fires. Non-zero result codes and stream errors only show a toast.
 */
package com.garsarix.live.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.DeleteProductBean;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.model.PublishBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class LiveManageDownViewModel extends BaseViewModel<DataRepository> {

    public ChangeObservable change = new ChangeObservable();

    /**
     * Holds the last page whose response code was 0. A failed request leaves the previous page in
     * place.
     */
    public ObservableField<LiveGoodsListBean> goodsListBean = new ObservableField<>();
    public ObservableField<DeleteProductBean> deleteBean = new ObservableField<>();
    /**
     * Set to true after a listing status change succeeds. It is set before publishStateFinish
     * fires.
     */
    public ObservableField<Boolean> publishStateBean = new ObservableField<>();

    public LiveManageDownViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * One-shot events the view observes. Where this class fires an event, it has first updated the
     * field that the event reports.
     */
    public class ChangeObservable {
        public SingleLiveEvent goodsListFinish = new SingleLiveEvent();

        public SingleLiveEvent deleteFinish = new SingleLiveEvent();

        public SingleLiveEvent publishStateFinish = new SingleLiveEvent();
    }

    /**
     * 获取商品列表
     */
    public void getGoodsList(String lastId, int publishStatus, int productType, int pageNo, int pageSize) {
        // The record id is read fresh on every call, so the request uses whatever id was last
        // saved under this key.
        String recordId = SPUtils.getInstance().getString("key_anchor_record_id");

        Map<String, String> map = new HashMap<>();
        map.put("lastId", lastId);
        map.put("recordId", recordId);
        // The map only takes strings, so each int is converted with + "". For example,
        // publishStatus 1 becomes "1" and pageSize 20 becomes "20".
        map.put("publishStatus", publishStatus + "");
        map.put("productType", productType + "");
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");

        // Both transformers are applied before subscribing. doOnSubscribe(this) works because the
        // view model itself is the Consumer that receives the subscription's Disposable.
        model.getLiveGoodsList(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<LiveGoodsListBean>() {
                    @Override
                    public void onNext(LiveGoodsListBean bean) {
                        if (bean != null) {
                            // A code of 0 is the only success case. The field is set before
                            // call(), so observers of goodsListFinish read the new page and not
                            // the old one.
                            if (bean.code == 0) {
                                goodsListBean.set(bean);
                                change.goodsListFinish.call();
                            } else {
                                // The server's own message is shown for any non-zero code. A null
                                // bean is ignored without any toast.
                                ToastUtils.showShort(bean.message);
                            }
                        }
                    }

                    // Errors show a toast; goodsListFinish does not fire.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 删除商品
     */
    public void deleteProduct(int position, String uuid) {
        // The delete body carries only the product uuid. Unlike the other requests, it sends no
        // room or record id.
        Map<String, String> map = new HashMap<>();
        map.put("uuid", uuid);

        model.deleteLiveProduct(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement json) {
                        // The endpoint returns a raw JsonElement, which is mapped to
                        // DeleteProductBean here. The null check covers a response that maps to no
                        // object.
                        DeleteProductBean bean = new Gson().fromJson(json, DeleteProductBean.class);
                        if (bean != null) {
                            // A code of 0 means the product was deleted and shows a confirmation
                            // toast. Any other code shows the server's message instead.
                            if (bean.code == 0) {
                                bean.setPosition(position);
                                ToastUtils.showShort("商品已删除");
                            } else {
                                ToastUtils.showShort(bean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 上下架直播间商品
     */
    public void publishProduct(String uuid, int status) {
        String roomId = SPUtils.getInstance().getString("key_anchor_room_id");
        // Both ids come from SPUtils at call time, so they must already hold the current room and
        // record.
        String recordId = SPUtils.getInstance().getString("key_anchor_record_id");

        // The map holds Object values so status keeps its Integer type, unlike the all-string
        // query map in getGoodsList.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        // status is sent exactly as the caller passes it. This method does not limit it to any
        // range.
        map.put("status", status);
        map.put("roomId", roomId);
        map.put("recordId", recordId);

        model.publishLiveProduct(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement json) {
                        PublishBean bean = new Gson().fromJson(json, PublishBean.class);
                        if (bean != null) {
                            if (bean.code == 0) {
                                ToastUtils.showShort("商品已重新上架");
                                // The flag is set before the event fires, so an observer reading
                                // publishStateBean on publishStateFinish sees true.
                                publishStateBean.set(true);
                                change.publishStateFinish.call();
                            } else {
                                ToastUtils.showShort(bean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
