/*
 * Creates or edits a live-room item whose price and stock come from the caller's bean, then lists
 * it in the current room. Each step's result reaches the view through an ObservableField plus a
 * SingleLiveEvent. Unlike the auction view model, both create and update send a flat map through
 * mapObjectToBody with no auction block. getOssToken stores the received upload settings in
 * SPUtils only. On a response code of 0, create and update each call publishProduct with status 1,
 * which reads room and record ids from SPUtils at call time, so those ids must be stored before a
 * save.
 */
package com.garsarix.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.local.publish.LocalLiveGoodsBean;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.LiveEditProductBean;
import com.garsarix.model.LiveGoodsResultBean;
import com.garsarix.model.OssTokenBean;
import com.garsarix.model.PublishBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.ParseUtils;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class LiveCreateOPViewModel extends BaseViewModel<DataRepository> {

    /**
     * None of these events carries a payload; each is fired after its ObservableField is set, so
     * the observer reads the fresh value.
     */
    public ChangeObservable change = new ChangeObservable();

    public ObservableField<OssTokenBean> ossTokenBean = new ObservableField<>();
    public ObservableField<LiveGoodsResultBean> goodsResult = new ObservableField<>();
    /**
     * Only ever set to true here, after a publish returns code 0.
     */
    public ObservableField<Boolean> publishStateBean = new ObservableField<>();
    public ObservableField<LiveEditProductBean> editResult = new ObservableField<>();

    public class ChangeObservable {

        public SingleLiveEvent ossFinish = new SingleLiveEvent();
        public SingleLiveEvent saveGoodsFinish = new SingleLiveEvent();
        public SingleLiveEvent publishStateFinish = new SingleLiveEvent();
        public SingleLiveEvent editGoodsFinish = new SingleLiveEvent();

    }

    public LiveCreateOPViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }


    /**
     * 获取Oss token
     */
    public void getOssToken() {
        // A null body writes nothing; the five values go to SPUtils under the same keys the
        // auction view model uses, so whichever of the two calls stores last decides what is read
        // later.
        model.getOssToken()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<OssTokenBean>() {
                    @Override
                    protected void onSuccess(OssTokenBean data) {
                        if (data != null) {
                            SPUtils.getInstance().put("key_live_end_point", data.endPoint);
                            SPUtils.getInstance().put("key_live_bucket_name", data.bucketName);
                            SPUtils.getInstance().put("key_live_security_token", data.securityToken);
                            SPUtils.getInstance().put("key_live_access_secret", data.accessKeySecret);
                            SPUtils.getInstance().put("key_live_access_key_id", data.accessKeyId);

                        }

                    }

                    @Override
                    protected void onFailed(String msg) {
                        // A failure only shows a toast; no event fires.
                        ToastUtils.showShort("OSS请求出错：" + msg);
                    }
                });
    }

    /**
     * 新建秒杀商品
     */
    public void createLiveOPGoods(LocalLiveGoodsBean body) {
        HashMap<String, Object> map = new HashMap<>();
        // Wall-clock millis plus the random offset, sent as a string, e.g. millis 1000 plus 42
        // gives "1042".
        long requestId = System.currentTimeMillis() + ParseUtils.getRandom(100);
        map.put("requestId", "" + requestId);
        map.put("name",body.name);
        map.put("icon",body.icon);
        // Price and stock are passed through exactly as the bean holds them.
        map.put("price", body.price);
        map.put("stock", body.stock);
        map.put("productType", body.productType);
        // The reply is parsed by hand with Gson; a nonzero code is shown as a toast and fires
        // nothing.
        model.createLiveGoods(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonObject) {
                        LiveGoodsResultBean resultBean = new Gson().fromJson(jsonObject, LiveGoodsResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.code == 0) {
                                // data is taken as the new uuid; publishing starts before
                                // goodsResult and saveGoodsFinish are updated, and its outcome
                                // arrives separately via publishStateFinish.
                                publishProduct(resultBean.data, 1);
                                goodsResult.set(resultBean);
                                change.saveGoodsFinish.call();
                            } else {
                                ToastUtils.showShort(resultBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors only show the throwable text.
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 上下架商品
     */
    public void publishProduct(String uuid, int status) {
        // Ids are read from preferences at call time and sent as stored.
        String roomId = SPUtils.getInstance().getString("key_anchor_room_id");
        String recordId = SPUtils.getInstance().getString("key_anchor_record_id");
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        // Both callers in this class pass 1, which lists the item.
        map.put("status", status);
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
                            if (resultBean.code == 0) {
                                ToastUtils.showShort("秒杀商品发布成功");
                                // Set before the event so observers of publishStateFinish read
                                // true.
                                publishStateBean.set(true);
                                change.publishStateFinish.call();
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
     * 更新商品秒杀
     */
    public void updateLiveOPGoods(LocalLiveGoodsBean body) {
        HashMap<String, Object> map = new HashMap<>();
        // Same requestId scheme as creation; body.uuid names the item being edited.
        long requestId = System.currentTimeMillis() + ParseUtils.getRandom(100);
        map.put("requestId", "" + requestId);
        map.put("name",body.name);
        map.put("uuid",body.uuid);
        map.put("icon",body.icon);
        map.put("price", body.price);
        map.put("stock", body.stock);
        map.put("productType", body.productType);

        model.liveGoodsUpdate(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonObject) {
                        LiveEditProductBean editBean = new Gson().fromJson(jsonObject, LiveEditProductBean.class);
                        if (editBean != null) {
                            if (editBean.code == 0) {
                                // Republishes by the bean's uuid, so the bean must hold the edited
                                // item's uuid; the edit reply itself is not used for this.
                                publishProduct(body.uuid, 1);
                                editResult.set(editBean);
                                change.editGoodsFinish.call();
                            } else {
                                ToastUtils.showShort(editBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only toast; editResult keeps its previous value.
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
