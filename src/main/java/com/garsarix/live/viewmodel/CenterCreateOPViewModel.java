/*
 * Drives the create and edit screens for a flash-sale item. It fetches an OSS token, then posts
 * new or changed item data to the server and reports each outcome to the view. Requests share one
 * RxJava chain of scheduler and exception transformers, with the view model receiving each
 * subscription. Unlike the auction variant, price and stock come from the local bean and the body
 * carries no auction object. On success the decoded bean is stored in an ObservableField before
 * the matching SingleLiveEvent fires. Failures and non-zero codes only show a toast.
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

public class CenterCreateOPViewModel extends BaseViewModel<DataRepository> {
    /**
     * Events the view observes. Each fires only after its paired field below holds the successful
     * result.
     */
    public ChangeObservable change = new ChangeObservable();
    public ObservableField<OssTokenBean> ossTokenBean = new ObservableField<>();
    public ObservableField<LiveGoodsResultBean> goodsResult = new ObservableField<>();
    public ObservableField<LiveEditProductBean> editResult = new ObservableField<>();

    public class ChangeObservable {
        public SingleLiveEvent ossFinish = new SingleLiveEvent();
        public SingleLiveEvent saveGoodsFinish = new SingleLiveEvent();
        public SingleLiveEvent editGoodsFinish = new SingleLiveEvent();
    }

    public CenterCreateOPViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);

    }

    /**
     * 获取OSS授权Token
     */
    public void getOssToken() {
        // doOnSubscribe(this) gives the Disposable to this view model. A null token bean produces
        // neither a field change nor an event.
        model.getOssToken()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<OssTokenBean>() {
                    @Override
                    protected void onSuccess(OssTokenBean bean) {
                        if (bean != null) {
                            // Stored before ossFinish.call(), so an event listener can read the
                            // token immediately.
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
     * 新建秒杀商品
     *
     * @param bean
     */
    public void createLiveOPGoods(LocalLiveGoodsBean bean) {
        Map<String, Object> data = new HashMap<>();
        // The epoch milliseconds plus ParseUtils.getRandom(100), turned into a string. Calls made
        // in the same millisecond differ only by the random addition.
        long requestId = System.currentTimeMillis() + ParseUtils.getRandom(100);//填一个和时间搓相关的唯一值
        data.put("requestId", "" + requestId);
        data.put("name", bean.name);
        data.put("icon", bean.icon);
        // Price and stock are taken from bean as given; no range check happens here.
        data.put("price", bean.price);
        data.put("stock", bean.stock);
        data.put("productType", bean.productType);
        // A plain map body. Unlike the auction variant, there is no extra auction object.
        RequestBody params = NetworkUtil.mapObjectToBody(data);
        model.createLiveGoods(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // Raw JSON is decoded with Gson. A JSON null gives a null bean, which ends
                        // the callback with no toast or event.
                        LiveGoodsResultBean resultBean = new Gson().fromJson(jsonElement, LiveGoodsResultBean.class);
                        if (resultBean != null){
                            // Only code 0 stores the result and fires saveGoodsFinish. Any other
                            // code shows resultBean.message.
                            if (resultBean.code == 0) {
                                ToastUtils.showShort("秒杀商品创建成功");
                                goodsResult.set(resultBean);
                                change.saveGoodsFinish.call();
                            } else {
                                ToastUtils.showShort(resultBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are shown as the exception's toString(). No event fires, so the
                        // screen is not advanced.
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 更新秒杀商品
     *
     * @param bean
     */
    public void updateLiveOPGoods(LocalLiveGoodsBean bean) {
        Map<String, Object> data = new HashMap<>();
        // Uses the same time-plus-random request id as creation.
        long requestId = System.currentTimeMillis() + ParseUtils.getRandom(100);//填一个和时间搓相关的唯一值
        data.put("requestId", "" + requestId);
        data.put("name", bean.name);
        // uuid selects the item to update. The remaining keys mirror creation.
        data.put("uuid", bean.uuid);
        data.put("icon", bean.icon);
        data.put("price", bean.price);
        data.put("stock", bean.stock);
        data.put("productType", bean.productType);
        RequestBody params = NetworkUtil.mapObjectToBody(data);
        model.liveGoodsUpdate(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // The update response is decoded as LiveEditProductBean. A success sets
                        // editResult before firing editGoodsFinish.
                        LiveEditProductBean resultBean = new Gson().fromJson(jsonElement, LiveEditProductBean.class);
                        if (resultBean != null) {
                            if (resultBean.code == 0) {
                                ToastUtils.showShort("秒杀商品编辑完成");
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
