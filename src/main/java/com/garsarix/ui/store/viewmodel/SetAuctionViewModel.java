/*
 * Backs a screen that sets up an auction item. On construction it loads margin, merchant-service
 * and commission-percentage data. It builds request maps to create, update, draft, publish and
 * delete the item, and starts a margin payment through the WeChat open SDK. Each request goes
 * through the repository `model`, the scheduler and exception transformers and a `doOnSubscribe`
 * hook on this view model, and then its reply is parsed. Most handlers store the parsed reply in
 * one of the public ObservableField members before calling the matching event in `change`, so
 * observers can read that field when the event arrives.
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.local.publish.LocalProductBean;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.AucInfoBean;
import com.garsarix.model.DeleteProductBean;
import com.garsarix.model.DisPercentsBean;
import com.garsarix.model.EditProductBean;
import com.garsarix.model.MarginsBean;
import com.garsarix.model.PrePublishBean;
import com.garsarix.model.ProductResultBean;
import com.garsarix.model.ProductServiceBean;
import com.garsarix.model.PublishBean;
import com.garsarix.model.RechargeBean;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.ParseUtils;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Each public method sends one independent request and returns at once. Results arrive later
 * through the observable fields and the `change` events, and no method waits for another to
 * finish.
 */
public class SetAuctionViewModel extends BaseViewModel<DataRepository> {

    /**
     * Holds one event per request kind. The events carry no data, so a listener reads the related
     * ObservableField below, which is always set before the event is called.
     */
    public ChangeObservable change = new ChangeObservable();
    /**
     * Stays null until getMargins receives a reply whose code is 0. A failed or non-zero reply
     * leaves any earlier value in place.
     */
    public ObservableField<MarginsBean> marginsBean = new ObservableField<>();
    public ObservableField<ProductServiceBean> productServiceBean = new ObservableField<>();     //商家服务
    public ObservableField<DisPercentsBean> disPercentsBean = new ObservableField<>();           //商品分佣比例
    public ObservableField<ProductResultBean> auctionResultBean = new ObservableField<>();      //商品上架
    public ObservableField<PrePublishBean> prePublishBean = new ObservableField<>();        //拍品预发布信息
    /**
     * Set by publishProduct when `edit` is not 1. The edit path fills `editPublish` instead.
     */
    public ObservableField<PublishBean> publish = new ObservableField<>();
    public ObservableField<PublishBean> editPublish = new ObservableField<>();
    public ObservableField<AucInfoBean> aucInfo = new ObservableField<>();
    public ObservableField<EditProductBean> editGoods = new ObservableField<>();
    /**
     * Filled by updateProduct. The create path uses `auctionResultBean` instead.
     */
    public ObservableField<ProductResultBean> editBean = new ObservableField<>();
    /**
     * The draft fields are filled only when their request returns code 0. Each is followed by its
     * own `change` event.
     */
    public ObservableField<ProductResultBean> createDraftBean = new ObservableField<>();
    public ObservableField<ProductResultBean> updateDraftBean = new ObservableField<>();
    public ObservableField<DeleteProductBean> deleteDraftBean = new ObservableField<>();

    /**
     * The three lookups start here in the order written. Their replies can arrive in any order, so
     * a screen that needs all three must wait for all three finish events.
     */
    public SetAuctionViewModel(Application application, DataRepository repository) {
        super(application, repository);

        getMargins();
        getProductService();
        getDisPercents();
    }

    //保证金信息
    public void getMargins() {
        // The raw JsonElement is parsed here with Gson rather than taken as a typed bean, which
        // lets the handler test `code` itself.
        model.getMargin().compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(SetAuctionViewModel.this).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                MarginsBean _marginsBean = new Gson().fromJson(jsonElement, MarginsBean.class);
                // A null parse result skips both storing the bean and the toast, but the finish
                // event below still fires.
                if (_marginsBean != null) {
                    if (_marginsBean.code == 0) {
                        marginsBean.set(_marginsBean);
                    } else {
                        ToastUtils.showShort("保证金获取出错");
                    }
                }
                // Called after both a good reply and a non-zero code, so the event means "request
                // answered", not "margins loaded". On a network error, onError is empty and the
                // event never fires.
                change.marginFinish.call();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //商家服务
    public void getProductService() {
        model.getProductService().compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(SetAuctionViewModel.this).subscribe(new DisposableObserver<ProductServiceBean>() {
            @Override
            public void onNext(ProductServiceBean productBean) {
                // The reply arrives already typed as ProductServiceBean, unlike the JsonElement
                // replies the other lookups parse with Gson.
                if (productBean != null) {
                    if (productBean.code == 0) {
                        // Each service's name and id are logged before the bean is stored. This
                        // loop has no effect on the stored value.
                        for (int i = 0; i < productBean.data.size(); i++) {
                            LogUtils.d("商家服务 --- " + productBean.data.get(i).name + ", " + productBean.data.get(i).id);

                        }
                        productServiceBean.set(productBean);
                    } else {
                        ToastUtils.showShort("商家服务获取失败");
                    }
                }
                // As with margins, this fires on a non-zero code or a null bean too, but not on a
                // network error.
                change.productServiceFinish.call();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //获取商品分佣比例
    public void getDisPercents() {
        model.getDisPercents().compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(SetAuctionViewModel.this).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                DisPercentsBean _disPercentsBean = new Gson().fromJson(jsonElement, DisPercentsBean.class);
                if (_disPercentsBean != null) {
                    if (_disPercentsBean.code == 0) {
                        disPercentsBean.set(_disPercentsBean);
                    } else {
                        ToastUtils.showShort("获取商品分佣比例失败");
                    }
                }
                // Fires whatever the reply code is. A listener must check `disPercentsBean` for
                // null to tell success from failure.
                change.disPercentFinish.call();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //商品上架
    public void createProduct(LocalProductBean productBean) {
        // The body fields come from the local bean. `price` is fixed at 0, and `productType` and
        // `stock` are both fixed at 1.
        HashMap<String, Object> productMap = new HashMap<>();
        // The request id is the current time in milliseconds plus ParseUtils.getRandom(100),
        // turned into a string. For example, a time of 1000 plus 42 gives "1042". Two calls in the
        // same millisecond that get the same random value share an id.
        productMap.put("requestId", "" + (System.currentTimeMillis() + ParseUtils.getRandom(100)));
        productMap.put("categoryId", productBean.categoryId);
        productMap.put("albumPics", productBean.albumPics);
        productMap.put("videoLinks", productBean.videoLink);
        productMap.put("name", productBean.name);
        productMap.put("icon", productBean.icon);
        productMap.put("price", 0);
        productMap.put("mobileHtml", productBean.mobileHtml);
        productMap.put("freightPrice", productBean.freightPrice);
        productMap.put("serviceIds", productBean.serviceIds);
        productMap.put("distPercent", productBean.disPercent);
        productMap.put("productType", 1);
        productMap.put("stock", 1);
        productMap.put("merchantId", productBean.merchantId);

        // The map is sent together with `productBean.getAuction()` through createAuctionToBody.
        // The draft methods use createAuctionDraftToBody instead.
        model.createProduct(NetworkUtil.createAuctionToBody(productMap, productBean.getAuction()))
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(SetAuctionViewModel.this).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                ProductResultBean _resultBean = new Gson().fromJson(jsonElement, ProductResultBean.class);
                if (_resultBean != null) {
                    if (_resultBean.code == 0) {
                        // Only a code-0 reply is stored. On any other code the server's own
                        // message is shown.
                        auctionResultBean.set(_resultBean);
                    } else {
                        ToastUtils.showShort(_resultBean.message);
                    }
                }
                // Fires after a non-zero code as well, but not after onError, which only shows a
                // toast.
                change.createAuctionFinish.call();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("网络请求失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //更新商品基本信息
    public void updateProduct(LocalProductBean productBean) {
        // Same fields as createProduct, plus `uuid` taken from the bean, which names the product
        // being updated.
        HashMap<String, Object> productMap = new HashMap<>();
        productMap.put("requestId", "" + (System.currentTimeMillis() + ParseUtils.getRandom(100)));
        productMap.put("categoryId", productBean.categoryId);
        productMap.put("albumPics", productBean.albumPics);
        productMap.put("videoLinks", productBean.videoLink);
        productMap.put("name", productBean.name);
        productMap.put("icon", productBean.icon);
        productMap.put("price", 0);
        productMap.put("uuid", productBean.uuid);
        productMap.put("mobileHtml", productBean.mobileHtml);
        productMap.put("freightPrice", productBean.freightPrice);
        productMap.put("serviceIds", productBean.serviceIds);
        productMap.put("distPercent", productBean.disPercent);
        productMap.put("productType", 1);
        productMap.put("stock", 1);
        productMap.put("merchantId", productBean.merchantId);

        model.updateProduct(NetworkUtil.createAuctionToBody(productMap, productBean.getAuction())).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(SetAuctionViewModel.this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {

                        ProductResultBean _resultBean = new Gson().fromJson(jsonElement, ProductResultBean.class);
                        if (_resultBean != null) {
                            if (_resultBean.code == 0) {
                                // Stored in `editBean`, not `auctionResultBean`, so the update and
                                // create results can be observed apart.
                                editBean.set(_resultBean);
                            } else {
                                ToastUtils.showShort(_resultBean.message);
                            }
                        }
                        // Like createAuctionFinish, this fires after any parsed reply, whatever
                        // its code.
                        change.updateFinish.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("网络请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //创建保证金商品订单 & 微信支付
    public void createMarginMerchant(String productId, int payType) {
        // Both values are sent as strings. For example, payType 2 becomes "2".
        Map<String, String> createMap = new HashMap<>();
        createMap.put("productId", productId);
        createMap.put("payType", "" + payType);
        model.createMarginMerchant(NetworkUtil.mapToBody(createMap))
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(SetAuctionViewModel.this).subscribe(new ApiObserver<RechargeBean>() {
            // ApiObserver splits the reply into onSuccess and onFailed, so this handler gets no
            // raw JsonElement.
            @Override
            protected void onSuccess(RechargeBean response) {
                // Payment starts only when the reply has an `appPay` block. If it does not,
                // nothing happens and no event fires.
                if (response.getAppPay() != null) {
                    // Passes the eight `appPay` values in wxapi's parameter order. The seventh
                    // argument, `getPayNo()`, goes into the `extData` parameter.
                    wxapi(response.getAppPay().getAppId(),
                            response.getAppPay().getPartnerId(),
                            response.getAppPay().getPrepayId(),
                            response.getAppPay().getPackageValue(),
                            response.getAppPay().getNonceStr(),
                            response.getAppPay().getTimeStamp(),
                            response.getAppPay().getPayNo(),
                            response.getAppPay().getSign());
                }
            }

            @Override
            protected void onFailed(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    //初始化微信支付
    private void wxapi(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String extData, String sign) {
        // The API object is created with a null app id. The app id travels only in the request
        // fields set below.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getApplication(), null);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        // Carries the pay number passed in from createMarginMerchant.
        request.extData = extData;
        request.sign = sign;
        // Hands the filled request to the SDK. Any payment result comes back outside this view
        // model.
        msgApi.sendReq(request);
    }

    //拍品预发布信息
    public void getPrePublish(String uuid) {
        Map<String, String> prePublishMap = new HashMap<>();
        prePublishMap.put("uuid", uuid);
        // Unlike the write requests, this one passes the plain map to the repository instead of
        // turning it into a request body.
        model.getPrePublish(prePublishMap).compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(SetAuctionViewModel.this).subscribe(new ApiObserver<PrePublishBean>() {
            @Override
            protected void onSuccess(PrePublishBean response) {
                // Set and announced only on success. On failure onFailed just shows the message,
                // and `prePublishFinish` is not called.
                prePublishBean.set(response);
                change.prePublishFinish.call();
            }

            @Override
            protected void onFailed(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 拍品发布
     *
     * @param uuid          商品ID
     * @param status        发布状态
     * @param productStatus 为true且status为0时，请求成功后再以status为1重新发布
     * @param edit          为1时按编辑发布回调
     */
    public void publishProduct(final String uuid, final int status, final boolean productStatus, final int edit) {
        // Only `uuid` and `status` are sent. `productStatus` and `edit` stay on the client and
        // steer the reply handling.
        HashMap<String, Object> publishMap = new HashMap<>();
        publishMap.put("uuid", uuid);
        publishMap.put("status", status);

        model.publishProduct(NetworkUtil.mapObjectToBody(publishMap)).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(SetAuctionViewModel.this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        PublishBean _publishBean = new Gson().fromJson(jsonElement, PublishBean.class);
                        if (_publishBean != null) {
                            if (_publishBean.code == 0) {
                                // Publishing in two steps: after a status-0 request succeeds, the
                                // method calls itself with status 1, productStatus false and edit
                                // 0. For example, publishProduct(u, 0, true, 1) sends status 0 and
                                // then status 1. The second reply takes the `publish` branch,
                                // because `edit` was reset to 0, so `editPublishFinish` never
                                // fires in that chain.
                                if (productStatus && status == 0) {
                                    // Because productStatus is false in this call, the check above
                                    // fails on its reply, so the chain ends after two requests.
                                    publishProduct(uuid, 1, false, 0);
                                } else {
                                    // Only edit == 1 picks the edit branch. Any other value,
                                    // including 0, takes the normal publish branch with its
                                    // success toast.
                                    if (edit == 1) {
                                        editPublish.set(_publishBean);
                                        change.editPublishFinish.call();
                                    } else {
                                        publish.set(_publishBean);
                                        ToastUtils.showShort("拍品发布成功");
                                        change.publishFinish.call();
                                    }
                                }
                            } else {
                                // On a non-zero code only the server message is shown, and no
                                // finish event fires.
                                ToastUtils.showShort(_publishBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("网络请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //商品保证金详情
    public void getAucInfo(String uuid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        // The second doOnSubscribe consumer does nothing. The first one passes the subscription to
        // this view model.
        model.getAucInfo(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).
                doOnSubscribe(SetAuctionViewModel.this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribe(new ApiObserver<AucInfoBean>() {
            @Override
            protected void onSuccess(AucInfoBean response) {
                // On failure onFailed is empty, so the caller gets no toast and no `aucInfoFinish`
                // event.
                aucInfo.set(response);
                change.aucInfoFinish.call();
            }

            @Override
            protected void onFailed(String msg) {
            }
        });
    }

    /**
     * Loads the stored product by `uuid` into `editGoods` for editing. If the request fails,
     * nothing is shown and `editFinish` never fires.
     */
    public void getEditProduct(String uuid) {
        HashMap<String, String> oldProductMap = new HashMap<>();
        oldProductMap.put("uuid", uuid);

        model.getEditProduct(oldProductMap).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(SetAuctionViewModel.this)
                .subscribe(new ApiObserver<EditProductBean>() {
                    @Override
                    protected void onSuccess(EditProductBean response) {
                        editGoods.set(response);
                        change.editFinish.call();
                    }

                    @Override
                    protected void onFailed(String msg) {

                    }
                });
    }

    /**
     * 商品上架草稿。
     */
    public void createProductDraft(LocalProductBean productBean) {
        // Builds the same fields as createProduct. The only difference is the body builder used
        // below.
        HashMap<String, Object> productMap = new HashMap<>();
        productMap.put("requestId", "" + (System.currentTimeMillis() + ParseUtils.getRandom(100)));
        productMap.put("categoryId", productBean.categoryId);
        productMap.put("albumPics", productBean.albumPics);
        productMap.put("videoLinks", productBean.videoLink);
        productMap.put("name", productBean.name);
        productMap.put("icon", productBean.icon);
        productMap.put("price", 0);
        productMap.put("mobileHtml", productBean.mobileHtml);
        productMap.put("freightPrice", productBean.freightPrice);
        productMap.put("serviceIds", productBean.serviceIds);
        productMap.put("distPercent", productBean.disPercent);
        productMap.put("productType", 1);
        productMap.put("stock", 1);
        productMap.put("merchantId", productBean.merchantId);

        model.createProductDraft(NetworkUtil.createAuctionDraftToBody(productMap, productBean.getAuction()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(SetAuctionViewModel.this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        ProductResultBean _resultBean = new Gson().fromJson(jsonElement, ProductResultBean.class);
                        if (_resultBean != null) {
                            if (_resultBean.code == 0) {
                                createDraftBean.set(_resultBean);
                                // Unlike createProduct, the finish event fires only on code 0. A
                                // listener that waits for it sees nothing after a rejected or
                                // failed request.
                                change.createDraftFinish.call();
                            } else {
                                ToastUtils.showShort(_resultBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("网络请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 商品修改草稿。
     */
    public void updateProductDraft(String uuid, LocalProductBean productBean) {
        // Takes the draft's `uuid` from the parameter, not from `productBean.uuid` as
        // updateProduct does.
        HashMap<String, Object> productMap = new HashMap<>();
        productMap.put("requestId", "" + (System.currentTimeMillis() + ParseUtils.getRandom(100)));
        productMap.put("uuid", uuid);
        productMap.put("categoryId", productBean.categoryId);
        productMap.put("albumPics", productBean.albumPics);
        productMap.put("videoLinks", productBean.videoLink);
        productMap.put("name", productBean.name);
        productMap.put("icon", productBean.icon);
        productMap.put("price", 0);
        productMap.put("mobileHtml", productBean.mobileHtml);
        productMap.put("freightPrice", productBean.freightPrice);
        productMap.put("serviceIds", productBean.serviceIds);
        productMap.put("distPercent", productBean.disPercent);
        productMap.put("productType", 1);
        productMap.put("stock", 1);
        productMap.put("merchantId", productBean.merchantId);

        model.updateProductDraft(NetworkUtil.createAuctionDraftToBody(productMap, productBean.getAuction()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(SetAuctionViewModel.this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        ProductResultBean _resultBean = new Gson().fromJson(jsonElement, ProductResultBean.class);
                        if (_resultBean != null) {
                            if (_resultBean.code == 0) {
                                updateDraftBean.set(_resultBean);
                                // Called only after a code-0 reply. Other codes show the server
                                // message, and network errors show a generic toast.
                                change.updateDraftFinish.call();
                            } else {
                                ToastUtils.showShort(_resultBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("网络请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 拍品草稿删除
     *
     * @param uuid 商品ID
     */
    public void deleteProductDraft(String uuid) {
        // Only the `uuid` is sent, wrapped by mapObjectToBody.
        HashMap<String, Object> deleteMap = new HashMap<>();
        deleteMap.put("uuid", uuid);

        model.deleteProductDraft(NetworkUtil.mapObjectToBody(deleteMap))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(SetAuctionViewModel.this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        DeleteProductBean _resultBean = new Gson().fromJson(jsonElement, DeleteProductBean.class);
                        // A null parse and a non-zero code are handled alike. Neither stores
                        // anything nor shows a message, and onError below is empty, so every
                        // failure here is silent.
                        if (_resultBean != null && _resultBean.code == 0) {
                            deleteDraftBean.set(_resultBean);
                            change.deleteDraftFinish.call();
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
     * An inner class, so each instance belongs to the view model that created it. Its events are
     * raw SingleLiveEvent instances called without a value, and they only announce that the
     * matching field or request has finished.
     */
    public class ChangeObservable {
        //保证金获取完成
        public SingleLiveEvent marginFinish = new SingleLiveEvent<>();
        //商家服务完成
        public SingleLiveEvent productServiceFinish = new SingleLiveEvent<>();
        //商品分佣比例
        public SingleLiveEvent disPercentFinish = new SingleLiveEvent<>();
        //商品上架完成
        public SingleLiveEvent createAuctionFinish = new SingleLiveEvent<>();
        //拍品预发布信息完成
        public SingleLiveEvent prePublishFinish = new SingleLiveEvent<>();
        //商品发布完成
        public SingleLiveEvent publishFinish = new SingleLiveEvent<>();
        //保证金详情完成
        public SingleLiveEvent aucInfoFinish = new SingleLiveEvent<>();
        //商品编辑完成回调
        public SingleLiveEvent editFinish = new SingleLiveEvent<>();
        //商品编辑更新完成回调
        public SingleLiveEvent updateFinish = new SingleLiveEvent<>();

        /**
         * Called by publishProduct when `edit` is 1 and no second publish step follows.
         */
        public SingleLiveEvent editPublishFinish = new SingleLiveEvent<>();
        //草稿创建完成。
        public SingleLiveEvent createDraftFinish = new SingleLiveEvent<>();
        //草稿更新完成。
        public SingleLiveEvent updateDraftFinish = new SingleLiveEvent<>();
        //草稿删除完成。
        public SingleLiveEvent deleteDraftFinish = new SingleLiveEvent<>();
    }
}
