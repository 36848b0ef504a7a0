/*
 * Builds the requests that create or edit an auction item for a live room and then list it in that
 * room. Each result reaches the view through an ObservableField paired with a SingleLiveEvent.
 * getOssToken copies the upload settings it receives into SPUtils rather than into a field.
 * createLiveAucGoods and updateLiveAucGoods both send a fixed price of 0 and a stock of 1 plus the
 * auction block from the bean. On a code of 0 they call publishProduct with status 1, which reads
 * the room and record ids from SPUtils at call time, so those ids must be stored before a save.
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

/**
 * 直播间创建拍卖商品ViewModel
 */

public class LiveCreateAucViewModel extends BaseViewModel<DataRepository> {

    /**
     * Holds the events the view observes; none carries a payload, and each is fired after its
     * matching ObservableField has been set, so an observer can read the new value.
     */
    public ChangeObservable change = new ChangeObservable();

    public ObservableField<OssTokenBean> ossTokenBean = new ObservableField<>();
    public ObservableField<LiveGoodsResultBean> goodsResult = new ObservableField<>();
    /**
     * Set to true only after a publish call returns code 0; nothing in this class sets it back to
     * false.
     */
    public ObservableField<Boolean> publishStateBean = new ObservableField<>();
    public ObservableField<LiveEditProductBean> editResult = new ObservableField<>();

    public class ChangeObservable {

        public SingleLiveEvent ossFinish = new SingleLiveEvent();
        public SingleLiveEvent saveGoodsFinish = new SingleLiveEvent();
        public SingleLiveEvent publishStateFinish = new SingleLiveEvent();
        public SingleLiveEvent editGoodsFinish = new SingleLiveEvent();

    }

    public LiveCreateAucViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }


    /**
     * 获取Oss token
     */
    public void getOssToken() {
        // On success the five connection values are written to SPUtils under fixed keys for later
        // reads; a null body writes nothing.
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
                        // A failure only shows a toast with the message; no event is fired, so the
                        // view gets no completion signal.
                        ToastUtils.showShort("OSS请求出错：" + msg);
                    }
                });
    }

    /**
     * 新建拍卖商品
     */
    public void createLiveAucGoods(LocalLiveGoodsBean body) {
        HashMap<String, Object> map = new HashMap<>();
        // Adds the random offset to the wall-clock millis and sends the sum as a string, e.g.
        // millis 1000 plus an offset of 42 gives "1042".
        long requestId = System.currentTimeMillis() + ParseUtils.getRandom(100);
        map.put("requestId", "" + requestId);
        map.put("name",body.name);
        map.put("icon",body.icon);
        // Auction items are always sent with price 0 and stock 1; the bidding data travels
        // separately in the auction object handed to createLiveAucToBody.
        map.put("price", 0);
        map.put("stock", 1);
        map.put("productType", body.productType);

        // The raw JsonElement is parsed by hand with Gson, so a reply whose code is nonzero is
        // reported through its message rather than through onError.
        model.createLiveGoods(NetworkUtil.createLiveAucToBody(map,body.getAuction()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonObject) {
                        LiveGoodsResultBean resultBean = new Gson().fromJson(jsonObject, LiveGoodsResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.code == 0) {
                                // resultBean.data is used as the new item's uuid; publishing is
                                // started before goodsResult is set and saveGoodsFinish fires, and
                                // its own outcome is reported through publishStateFinish.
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
                        // Transport and parse errors arrive here and only show the throwable's
                        // text; no field or event changes.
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
        // Room and record ids are read from preferences at call time, so whatever is stored then
        // is sent as is.
        String roomId = SPUtils.getInstance().getString("key_anchor_room_id");
        String recordId = SPUtils.getInstance().getString("key_anchor_record_id");
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        // Status 1 lists the item; both callers in this class pass 1.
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
                                ToastUtils.showShort("拍卖商品发布成功");
                                // Set before the event fires so observers of publishStateFinish
                                // read true.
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
     * 更新拍卖商品
     */
    public void updateLiveAucGoods(LocalLiveGoodsBean body) {
        HashMap<String, Object> map = new HashMap<>();
        // Uses the same requestId scheme as creation; the existing item is named by body.uuid.
        long requestId = System.currentTimeMillis() + ParseUtils.getRandom(100);
        map.put("requestId", "" + requestId);
        map.put("name",body.name);
        map.put("uuid",body.uuid);
        map.put("icon",body.icon);
        map.put("price", 0);
        map.put("stock", 1);
        map.put("productType", body.productType);

        model.liveGoodsUpdate(NetworkUtil.createLiveAucToBody(map,body.getAuction()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonObject) {
                        LiveEditProductBean editBean = new Gson().fromJson(jsonObject, LiveEditProductBean.class);
                        if (editBean != null) {
                            if (editBean.code == 0) {
                                // body.uuid, not anything from the response, is republished after
                                // a successful edit, so the bean must already carry the uuid of
                                // the item being edited.
                                publishProduct(body.uuid, 1);
                                editResult.set(editBean);
                                // Like saveGoodsFinish, editGoodsFinish fires only on code 0.
                                change.editGoodsFinish.call();
                            } else {
                                ToastUtils.showShort(editBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show the throwable text; editResult keeps its previous
                        // value.
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
