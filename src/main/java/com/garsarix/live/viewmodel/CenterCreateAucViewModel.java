/*
 * Drives the create and edit screens for an auction item. It fetches an OSS token, then posts new
 * or changed item data to the server and reports each outcome to the view. Every request goes
 * through the same RxJava chain of scheduler and exception transformers, and the view model
 * receives each subscription. A success is published in two steps: the decoded bean is stored in
 * an ObservableField, then the matching SingleLiveEvent in change fires. Failures and non-zero
 * response codes only show a toast.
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
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.ParseUtils;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class CenterCreateAucViewModel extends BaseViewModel<DataRepository> {
    /**
     * Events the view observes. Each fires only after its paired field below has been set, and
     * none fires on a failure or a non-zero code.
     */
    public ChangeObservable change = new ChangeObservable();
    public ObservableField<OssTokenBean> ossTokenBean = new ObservableField<>();
    public ObservableField<LiveGoodsResultBean> goodsResult = new ObservableField<>();
    public ObservableField<LiveEditProductBean> editResult = new ObservableField<>();

    /**
     * Inner, non-static class, so each instance belongs to one view model. Each SingleLiveEvent
     * signals that one request type finished successfully.
     */
    public class ChangeObservable {
        public SingleLiveEvent ossFinish = new SingleLiveEvent();
        public SingleLiveEvent saveGoodsFinish = new SingleLiveEvent();
        public SingleLiveEvent editGoodsFinish = new SingleLiveEvent();
    }

    public CenterCreateAucViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);

    }

    /**
     * 获取OSS授权Token
     */
    public void getOssToken() {
        // doOnSubscribe(this) hands the Disposable to this view model at subscription time. A null
        // token bean is ignored: the field does not change and no event fires.
        model.getOssToken()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<OssTokenBean>() {
                    @Override
                    protected void onSuccess(OssTokenBean bean) {
                        if (bean != null) {
                            // Set before ossFinish fires, so a listener can read
                            // ossTokenBean.get() inside its callback.
                            ossTokenBean.set(bean);
                            change.ossFinish.call();
                        }
                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        ToastUtils.showShort("OSS请求出错：" + errorMsg);
                    }
                });
    }

    /**
     * 新建拍品上传
     *
     * @param bean
     */
    public void createLiveAucGoods(LocalLiveGoodsBean bean) {
        Map<String, Object> data = new HashMap<>();
        // The current epoch milliseconds plus ParseUtils.getRandom(100), sent as a decimal string.
        // Two calls in the same millisecond differ only by the random part.
        long requestId = System.currentTimeMillis() + ParseUtils.getRandom(100);//填一个和时间搓相关的唯一值
        data.put("requestId", "" + requestId);
        data.put("name", bean.name);
        data.put("icon", bean.icon);
        // Auction items are always sent with price 0 and stock 1 rather than values from bean.
        data.put("price", 0);
        data.put("stock", 1);
        data.put("productType", bean.productType);
        // Builds the body from the flat map plus the object returned by bean.getAuction().
        RequestBody params = NetworkUtil.createLiveAucToBody(data, bean.getAuction());
        model.createLiveGoods(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // The response arrives as raw JSON and is decoded here. Gson returns null
                        // for a JSON null, and in that case nothing happens.
                        LiveGoodsResultBean resultBean = new Gson().fromJson(jsonElement, LiveGoodsResultBean.class);
                        if (resultBean != null){
                            // Code 0 means success. Any other code shows the server's message and
                            // leaves goodsResult and the event untouched.
                            if (resultBean.code == 0) {
                                ToastUtils.showShort("拍品创建成功");
                                goodsResult.set(resultBean);
                                change.saveGoodsFinish.call();
                            } else {
                                ToastUtils.showShort(resultBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error that reaches the observer is shown as e.toString(). No event
                        // fires, so the view stays as it was.
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 更新拍品信息
     *
     * @param bean
     */
    public void updateLiveAucGoods(LocalLiveGoodsBean bean) {
        Map<String, Object> data = new HashMap<>();
        // Uses the same request-id scheme as creation.
        long requestId = System.currentTimeMillis() + ParseUtils.getRandom(100);//填一个和时间搓相关的唯一值
        data.put("requestId", "" + requestId);
        data.put("name", bean.name);
        // uuid identifies the existing item to change. Otherwise the payload matches creation,
        // including the fixed price 0 and stock 1.
        data.put("uuid", bean.uuid);
        data.put("icon", bean.icon);
        data.put("price", 0);
        data.put("stock", 1);
        data.put("productType", bean.productType);
        RequestBody params = NetworkUtil.createLiveAucToBody(data, bean.getAuction());
        model.liveGoodsUpdate(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // Decoded as LiveEditProductBean, not the creation result type. A success
                        // stores it in editResult and then fires editGoodsFinish.
                        LiveEditProductBean resultBean = new Gson().fromJson(jsonElement, LiveEditProductBean.class);
                        if (resultBean != null) {
                            if (resultBean.code == 0) {
                                ToastUtils.showShort("拍卖商品编辑完成");
                                editResult.set(resultBean);
                                change.editGoodsFinish.call();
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
}
