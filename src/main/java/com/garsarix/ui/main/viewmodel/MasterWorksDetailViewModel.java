/*
 * Backs a works or product detail screen by sending one repository request per method and
 * publishing each result in two steps: the bean goes into its ObservableField, then the paired
 * event in ui is called so the view knows to read it. Every request runs through the same two
 * RxUtils transformers and hands its Disposable to this view model through doOnSubscribe(this).
 * The requests are independent and need no call order, but each field keeps only the latest result
 * it accepted. Most failures leave the fields unchanged and fire no event. The collect calls send
 * response code 1000 to LoginInterceptor.login, and the QR code and follow calls show failures as
 * a toast.
 */
package com.garsarix.ui.main.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.CommonBean;
import com.garsarix.model.IMMerchantContactBean;
import com.garsarix.model.ProductServiceBean;
import com.garsarix.model.QrCodeBean;
import com.garsarix.model.ShopRecommendBean;
import com.garsarix.model.StoreDetailBean;
import com.garsarix.model.WorksDetailBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.app.LoginInterceptor;
import com.garsarix.utils.loading.LoadingDialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class MasterWorksDetailViewModel extends BaseViewModel<DataRepository> {

    /**
     * Events the view observes; each one is called only after its matching ObservableField below
     * has been set, so an observer reading the field on the event sees the new value.
     */
    public UIChangeObservable ui = new UIChangeObservable();
    /**
     * Holds the last goods detail that came back with code 0; any other code or an error leaves it
     * unchanged.
     */
    public ObservableField<WorksDetailBean> goodsInfo = new ObservableField<>();
    public ObservableField<StoreDetailBean> storeDetailBean = new ObservableField<>();
    public ObservableField<ProductServiceBean> productServiceBean = new ObservableField<>();
    public ObservableField<QrCodeBean> qrCodeBean = new ObservableField<>();
    /**
     * Add and remove have separate fields, each set only by its own call and only with a code-0
     * response.
     */
    public ObservableField<CommonBean> collectBean = new ObservableField<>();
    public ObservableField<CommonBean> deleteCollectBean = new ObservableField<>();
    /**
     * Unlike the collect fields, followBean and cancelFollowBean take whatever the server
     * returned, including non-zero codes or null.
     */
    public ObservableField<CommonBean> followBean = new ObservableField<>();
    public ObservableField<CommonBean> cancelFollowBean = new ObservableField<>();
    public ObservableField<ShopRecommendBean> shopRecBean = new ObservableField<>();
    public ObservableField<IMMerchantContactBean> imMerchantBean = new ObservableField<>();

    public MasterWorksDetailViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Inner class, so each instance belongs to one view model; the events are called without
     * arguments, and the data itself is read from the ObservableFields.
     */
    public class UIChangeObservable {
        public SingleLiveEvent goodsInfoFinish = new SingleLiveEvent<>();
        public SingleLiveEvent storeFinish = new SingleLiveEvent<>();
        public SingleLiveEvent productServiceFinish = new SingleLiveEvent<>();
        public SingleLiveEvent qrCodeFinish = new SingleLiveEvent<>();
        public SingleLiveEvent collectFinish = new SingleLiveEvent<>();
        public SingleLiveEvent deleteCollectFinish = new SingleLiveEvent<>();
        public SingleLiveEvent followFinish = new SingleLiveEvent<>();
        public SingleLiveEvent cancelFollowFinish = new SingleLiveEvent<>();
        public SingleLiveEvent shopRecFinish = new SingleLiveEvent<>();
        public SingleLiveEvent imMerchantFinish = new SingleLiveEvent<>();
    }

    /**
     * 商品详情
     *
     * @param uuid productId
     */
    public void getGoodsInfo(String uuid, String activityId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        // TextUtils.isEmpty treats null and "" alike, so activityId null or "" with uuid "42"
        // sends only {uuid=42}.
        if (!TextUtils.isEmpty(activityId)) {
            map.put("activityId", activityId);
        }
        // A plain DisposableObserver of JsonElement is used here because the body is parsed by
        // hand with Gson rather than through ApiObserver.
        model.getWorksDetail(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new DisposableObserver<JsonElement>() {

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // A new Gson is built per response; fromJson can return null for a JSON
                        // null element, hence the null check.
                        WorksDetailBean bean = new Gson().fromJson(jsonElement, WorksDetailBean.class);
                        if (bean != null) {
                            // Only code 0 updates goodsInfo; any other code is dropped and
                            // goodsInfoFinish does not fire.
                            if (bean.code == 0) {
                                goodsInfo.set(bean);
                                ui.goodsInfoFinish.call();
                            }
                        }
                    }

                    // Errors fire no event, so the view keeps whatever goodsInfo held before.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 商户详情
     * @param merchantId
     */
    public void getStoreDetail(String merchantId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("merchantId", merchantId);
        // ApiObserver hands onSuccess an already typed StoreDetailBean, so there is no Gson parse
        // or code check in this method.
        model.getStoreDetail(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<StoreDetailBean>() {
                    @Override
                    protected void onSuccess(StoreDetailBean bean) {
                        storeDetailBean.set(bean);
                        ui.storeFinish.call();
                    }

                    // Failures are dropped; storeFinish fires only on success.
                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /**
     * 商品二维码信息
     *
     * @param shareType 分享类型
     * @param targetId  targetId
     */
    public void getQrCodeInfo(Context context, int shareType, String targetId) {
        // The dialog is opened before the request and closed in both onSuccess and onFailed; any
        // new exit path added to this observer has to close it as well.
        LoadingDialogUtil.getInstance().showLoadingDialog(context);
        HashMap map = new HashMap<String, String>();
        // shareType is sent as text, e.g. 3 becomes "3".
        map.put("shareType", "" + shareType);
        map.put("targetId", targetId);
        model.getQrCode(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> {})
                .subscribe(new ApiObserver<QrCodeBean>() {
                    @Override
                    protected void onSuccess(QrCodeBean bean) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        qrCodeBean.set(bean);
                        ui.qrCodeFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Unlike most failures in this class, this one is shown to the user as a
                        // toast.
                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * 添加收藏
     *
     * @param productId productId
     */
    public void createCollect(String productId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);
        // Parameters go in a request body built by NetworkUtil.mapToBody, not as a query map like
        // the detail calls.
        model.createCollect(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        CommonBean bean = new Gson().fromJson(jsonElement, CommonBean.class);
                        if (bean != null) {
                            // Code 0 publishes the result and fires collectFinish; code 1000 calls
                            // LoginInterceptor.login with the application context; any other code
                            // is ignored.
                            if (bean.code == 0) {
                                collectBean.set(bean);
                                ui.collectFinish.call();
                            } else if (bean.code == 1000) {
                                // 已过期
                                LoginInterceptor.login(getApplication().getApplicationContext());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消收藏
     *
     * @param productId productId
     */
    public void deleteCollect(String productId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);
        // Same body format and the same code 0 and code 1000 handling as createCollect, but
        // against the delete endpoint and its own field and event.
        model.deleteCollect(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        CommonBean bean = new Gson().fromJson(jsonElement, CommonBean.class);
                        if (bean != null) {
                            if (bean.code == 0) {
                                deleteCollectBean.set(bean);
                                ui.deleteCollectFinish.call();
                            } else if (bean.code == 1000) {
                                // 已过期
                                LoginInterceptor.login(getApplication().getApplicationContext());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 关注商户
     *
     * @param userNo     userNo
     * @param merchantNo merchantNo
     */
    public void setFollow(String userNo, String merchantNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userNo", userNo);
        map.put("merchantNo", merchantNo);
        // The body carries both userNo and merchantNo.
        model.setFollow(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        CommonBean bean = new Gson().fromJson(jsonElement, CommonBean.class);
                        // No null or code check here: followBean may be set to null or to a
                        // failure response, and followFinish fires either way, so the view has to
                        // inspect the bean itself.
                        followBean.set(bean);
                        ui.followFinish.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors show e.getMessage() as a toast.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消关注
     *
     * @param userNo     userNo
     * @param merchantNo merchantNo
     */
    public void cancelFollow(String userNo, String merchantNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userNo", userNo);
        map.put("merchantNo", merchantNo);
        // Same shape as setFollow: the result is published without a check, and stream errors are
        // shown as a toast.
        model.setCancelFollow(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        CommonBean bean = new Gson().fromJson(jsonElement, CommonBean.class);
                        cancelFollowBean.set(bean);
                        ui.cancelFollowFinish.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 相关推荐
     * @param currentProdId
     * @param merchantId
     * @param pageNo
     * @param pageSize
     */
    public void getShopRecommend(String currentProdId, String merchantId, int pageNo, int pageSize) {
        // Paging values are sent as strings, e.g. pageNo 1 with pageSize 10 gives {pageNo=1,
        // pageSize=10}.
        HashMap<String, String> map = new HashMap<>();
        map.put("currentProdId", currentProdId);
        map.put("merchantId", merchantId);
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        model.getShopRecommend(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        ShopRecommendBean bean = new Gson().fromJson(jsonElement, ShopRecommendBean.class);
                        if (bean != null) {
                            // Only code 0 replaces shopRecBean, so a failed request for another
                            // page leaves the previous page in the field.
                            if (bean.code == 0) {
                                shopRecBean.set(bean);
                                ui.shopRecFinish.call();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes no parameters, and the repository already returns a ProductServiceBean, so only the
     * null and code checks are done here.
     */
    public void getProductService() {
        model.getProductService().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<ProductServiceBean>() {

                    @Override
                    public void onNext(ProductServiceBean bean) {
                        if (bean != null) {
                            if (bean.code == 0) {
                                productServiceBean.set(bean);
                                ui.productServiceFinish.call();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取IM用户信息 机构
     *
     * @param merchantId
     */
    public void getIMMerchantIdentify(String merchantId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("merchantId", merchantId);
        // Typed observer like getProductService; code 0 stores the contact, while other codes and
        // errors are ignored.
        model.getIMMerchantContact(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<IMMerchantContactBean>() {
                    @Override
                    public void onNext(IMMerchantContactBean bean) {
                        if (bean != null) {
                            if (bean.code == 0) {
                                imMerchantBean.set(bean);
                                ui.imMerchantFinish.call();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
