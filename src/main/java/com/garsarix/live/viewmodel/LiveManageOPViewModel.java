/*
 * Backs a product operations screen for a live room: paging its goods, taking a product off the
 * shelf, and pinning a product to the top. The room and record ids are read from SPUtils on each
 * call, so those keys must be filled first. The shelf and pin results are tagged with the caller's
 * list position and stored in their fields before their events fire; on failure those two calls
 * only show a toast. The goods list event fires after every response, whether it succeeded or not.
 */
package com.garsarix.live.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.model.PublishBean;
import com.garsarix.model.TopFlagBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class LiveManageOPViewModel extends BaseViewModel<DataRepository> {

    public ChangeObservable change = new ChangeObservable();

    /**
     * Keeps the last page whose response code was 0. A non-zero code leaves it unchanged.
     */
    public ObservableField<LiveGoodsListBean> mGoodsListBean = new ObservableField<>();
    /**
     * Carries the off-shelf result together with the list position it was requested for.
     */
    public ObservableField<PublishBean> offShelfBean = new ObservableField<>();
    public ObservableField<TopFlagBean> topFlagInfo = new ObservableField<>();

    public LiveManageOPViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Each event here fires only after its field, or the goods list, has been handled, so
     * observers read current values.
     */
    public class ChangeObservable {
        public SingleLiveEvent goodsListFinish = new SingleLiveEvent();

        public SingleLiveEvent offShelfFinish = new SingleLiveEvent();

        public SingleLiveEvent topFlagFinish = new SingleLiveEvent();
    }

    /**
     * 获取商品列表
     */
    public void getGoodsList(String lastId, int publishStatus, int productType, int pageNo, int pageSize) {
        // The record id is read on each call. A page request made before the id is saved goes out
        // with whatever the key held then.
        String recordId = SPUtils.getInstance().getString("key_anchor_record_id");

        Map<String, String> queries = new HashMap<>();
        queries.put("recordId", recordId);
        // lastId is put in as given. The int arguments below are turned into strings, so pageNo 3
        // becomes "3".
        queries.put("lastId", lastId);
        queries.put("publishStatus", publishStatus + "");
        queries.put("productType", productType + "");
        queries.put("pageNo", pageNo + "");
        queries.put("pageSize", pageSize + "");

        // The schedulers and exception transformers are applied in this order for every request in
        // this class. doOnSubscribe(this) gives the Disposable to the view model as a Consumer.
        model.getLiveGoodsList(queries)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<LiveGoodsListBean>() {
                    @Override
                    public void onNext(LiveGoodsListBean bean) {
                        if (bean != null) {
                            // Only code 0 replaces the stored page. Other codes show the server's
                            // message.
                            if (bean.code == 0) {
                                mGoodsListBean.set(bean);
                            } else {
                                ToastUtils.showShort(bean.message);
                            }
                        }
                        // This fires after every emitted response, including a null bean or a
                        // non-zero code. In those cases mGoodsListBean still holds the previous
                        // page when observers read it.
                        change.goodsListFinish.call();
                    }

                    // Network errors show a toast; goodsListFinish does not fire, since the view
                    // would add the page still held in mGoodsListBean again.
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
     * 下架商品
     */
    public void offShelfProduct(int position, String uuid) {
        // Going off the shelf needs the same room and record ids as the pin request, both read
        // from SPUtils at call time.
        String roomId = SPUtils.getInstance().getString("key_anchor_room_id");
        String recordId = SPUtils.getInstance().getString("key_anchor_record_id");

        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        // Status is fixed at 0 here, so this always sends the off-shelf request through
        // publishLiveProduct, the endpoint that publishProduct calls with a caller-supplied
        // status.
        map.put("status", 0);
        map.put("roomId", roomId);
        map.put("recordId", recordId);

        model.publishLiveProduct(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement json) {
                        // The raw JSON is mapped to PublishBean here instead of by the repository.
                        // A null result skips every branch.
                        PublishBean bean = new Gson().fromJson(json, PublishBean.class);
                        if (bean != null) {
                            if (bean.code == 0) {
                                // The position is attached before the bean is stored, so an
                                // observer can find the row. For example, taking row 2 off the
                                // shelf yields a bean with position 2.
                                bean.setPosition(position);
                                ToastUtils.showShort("商品已下架");
                                offShelfBean.set(bean);
                                // This fires only on code 0 and after offShelfBean is set.
                                // Failures do not fire it.
                                change.offShelfFinish.call();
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
     * 置顶商品
     */
    public void topFlagProduct(int position, String uuid, int status) {
        String roomId = SPUtils.getInstance().getString("key_anchor_room_id");
        String recordId = SPUtils.getInstance().getString("key_anchor_record_id");

        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        // status is forwarded unchanged. Which values are valid depends on the server.
        map.put("status", status);
        map.put("roomId", roomId);
        map.put("recordId", recordId);

        model.topFlagProduct(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement json) {
                        TopFlagBean bean = new Gson().fromJson(json, TopFlagBean.class);
                        if (bean != null) {
                            if (bean.code == 0) {
                                // The position is stored on the bean before topFlagInfo is set and
                                // topFlagFinish fires, so the observer knows which row was pinned.
                                bean.setPosition(position);
                                ToastUtils.showShort("商品已置顶");
                                topFlagInfo.set(bean);
                                change.topFlagFinish.call();
                            } else {
                                // Any non-zero code shows the server's message and fires no event.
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
