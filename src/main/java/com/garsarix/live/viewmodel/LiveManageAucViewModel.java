/*
 * Loads a live record's item list and lets the host take an item off sale or pin it. Each reply
 * reaches the view through an ObservableField followed by a SingleLiveEvent with no payload. Room
 * and record ids are read from SPUtils on every call rather than kept in fields. offShelfProduct
 * and topFlagProduct copy the caller's list position onto the reply bean, so the view can tell
 * which row a reply belongs to.
 */
package com.garsarix.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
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

/**
 * 拍卖商品管理视图模型
 */

public class LiveManageAucViewModel extends BaseViewModel<DataRepository> {

    /**
     * Each event fires only after its matching field is set, so an observer reads the latest bean.
     */
    public ChangeObservable change = new ChangeObservable();

    public ObservableField<LiveGoodsListBean> mGoodsListBean = new ObservableField<>();
    /**
     * Carries the list position copied in offShelfProduct, so the observer knows which row was
     * taken down.
     */
    public ObservableField<PublishBean> offShelfBean = new ObservableField<>();
    public ObservableField<TopFlagBean> topFlagInfo = new ObservableField<>();

    public class ChangeObservable {

        public SingleLiveEvent goodsListFinish = new SingleLiveEvent();
        public SingleLiveEvent offShelfFinish = new SingleLiveEvent();
        public SingleLiveEvent topFlagFinish = new SingleLiveEvent();

    }

    public LiveManageAucViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 获取商品列表
     */
    public void getGoodsList(String lastId, int pStatus, int pType, int pageNo, int pageSize) {
        // Every value goes out as a string in a query map, and lastId is passed as given.
        String recordId = SPUtils.getInstance().getString("key_anchor_record_id");
        Map<String, String> map = new HashMap<>();
        map.put("recordId", recordId);
        map.put("lastId", lastId);
        // e.g. pStatus 1 and pType 2 are sent as "1" and "2".
        map.put("publishStatus", "" + pStatus);
        map.put("productType", "" + pType);
        map.put("pageNo", "" + pageNo); //分页请求参数
        map.put("pageSize", "" + pageSize); //分页请求参数
        // Here the repository returns a typed bean directly, unlike the other calls in this class,
        // which parse a JsonElement with Gson.
        model.getLiveGoodsList(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<LiveGoodsListBean>() {
                    @Override
                    public void onNext(LiveGoodsListBean bean) {
                        if (bean != null) {
                            if (bean.code == 0) {
                                // Set before the event so goodsListFinish observers see this page.
                                mGoodsListBean.set(bean);
                                change.goodsListFinish.call();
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
     * 商品下架
     */
    public void offShelfProduct(final int position, String uuid) {
        // Ids are read from preferences at call time and sent as stored.
        String roomId = SPUtils.getInstance().getString("key_anchor_room_id");
        String recordId = SPUtils.getInstance().getString("key_anchor_record_id");
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        // Status 0 on the same publish endpoint that the create view models call with 1 takes the
        // item off sale.
        map.put("status", 0);
        map.put("roomId", roomId);
        map.put("recordId", recordId);

        model.publishLiveProduct(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonObject) {
                        PublishBean resultBean = new Gson().fromJson(jsonObject, PublishBean.class);
                        if (resultBean != null) {
                            // The position is stamped before the code check, but the bean is only
                            // exposed on success.
                            resultBean.setPosition(position);
                            if (resultBean.code == 0) {
                                ToastUtils.showShort("商品已下架");
                                offShelfBean.set(resultBean);
                                change.offShelfFinish.call();
                            } else {
                                ToastUtils.showShort(resultBean.message);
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
     * 设置商品置顶
     */
    public void topFlagProduct(final int position, String uuid, int status) {
        String roomId = SPUtils.getInstance().getString("key_anchor_room_id");
        String recordId = SPUtils.getInstance().getString("key_anchor_record_id");
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        // status is forwarded unchanged, and the success toast text is the same whatever value is
        // sent.
        map.put("status", status);
        map.put("roomId", roomId);
        map.put("recordId", recordId);

        model.topFlagProduct(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonObject) {
                        TopFlagBean resultBean = new Gson().fromJson(jsonObject, TopFlagBean.class);
                        if (resultBean != null) {
                            if (resultBean.code == 0) {
                                // Unlike offShelfProduct, the position is set only once the code
                                // is 0.
                                resultBean.setPosition(position);
                                ToastUtils.showShort("商品已置顶");
                                topFlagInfo.set(resultBean);
                                change.topFlagFinish.call();
                            } else {
                                ToastUtils.showShort(resultBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show the throwable text; topFlagInfo keeps its previous
                        // value.
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
