/*
 * Loads the data for a self-operated item's detail screen: the works detail, service guarantees, a
 * share QR code, adding and removing a favourite, and the merchant's IM contact. Each method
 * builds its parameters where it needs them, sends the repository call through the RxUtils
 * transformers and registers the subscription with doOnSubscribe(this). On success it stores the
 * bean in its own ObservableField and fires the matching ui event. The methods are independent and
 * can run in any order, and each result overwrites only its own field. Detail and favourite
 * responses arrive as raw JSON and are parsed with Gson, while the other calls receive typed
 * beans.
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

/**
 * 自运营详情ViewModel
 */
public class SelfEmployedViewModel extends BaseViewModel<DataRepository> {

    public UIChangeObservable ui = new UIChangeObservable();
    /**
     * Favourite add and remove report through separate events and fields, so a view tracking
     * favourite state must observe both collectFinish and deleteCollectFinish.
     */
    public class UIChangeObservable{
        public SingleLiveEvent goodsInfoFinish = new SingleLiveEvent<>();
        public SingleLiveEvent productServiceFinish = new SingleLiveEvent<>();
        public SingleLiveEvent qrCodeFinish = new SingleLiveEvent<>();
        public SingleLiveEvent collectFinish = new SingleLiveEvent<>();
        public SingleLiveEvent deleteCollectFinish = new SingleLiveEvent<>();
        public SingleLiveEvent imMerchantFinish = new SingleLiveEvent<>();
    }
    // 详情实体
    public ObservableField<WorksDetailBean> goodsInfo = new ObservableField<>();
    // 详情购物服务保障实体
    public ObservableField<ProductServiceBean> productServiceBean = new ObservableField<>();
    // 二维码实体
    public ObservableField<QrCodeBean> qrCodeBean = new ObservableField<>();
    // 收藏
    public ObservableField<CommonBean> collectBean = new ObservableField<>();
    // 取消收藏
    public ObservableField<CommonBean> deleteCollectBean = new ObservableField<>();
    // 商家im
    public ObservableField<IMMerchantContactBean> imMerchantBean = new ObservableField<>();

    public SelfEmployedViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    // 作品详情
    public void getGoodsInfo(String uuid, String activityId) {
        // uuid is always sent; activityId is added only when TextUtils.isEmpty is false, so a null
        // or empty string both leave it out of the request.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("uuid", uuid);
        if (!TextUtils.isEmpty(activityId)) {
            paramsMap.put("activityId", activityId);
        }

        model.getWorksDetail(paramsMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement element) {
                WorksDetailBean bean = new Gson().fromJson(element, WorksDetailBean.class);
                if (bean != null) {
                    // Only code 0 updates goodsInfo and fires goodsInfoFinish; any other code is
                    // dropped without a message.
                    if (bean.code == 0) {
                        goodsInfo.set(bean);
                        ui.goodsInfoFinish.call();
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Only transport or conversion errors reach the user, as the exception message;
                // non-zero codes above do not.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void getProductService() {
        // The repository returns a typed ProductServiceBean here, so there is no Gson step, but
        // the code-0 check still applies; errors are ignored and leave the field unchanged.
        model.getProductService()
                .compose(RxUtils.schedulersTransformer())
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
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void getQrCodeInfo(Context context, int shareType,String targetId) {
        // The loading dialog opened here is closed in both onSuccess and onFailed below; removing
        // either call leaves it showing on that path.
        LoadingDialogUtil.getInstance().showLoadingDialog(context);
        HashMap<String, String> paramsMap = new HashMap<>();
        // shareType is sent as its decimal string, for example 2 becomes "2", because the map
        // holds only strings.
        paramsMap.put("shareType",shareType + "");
        paramsMap.put("targetId",targetId);
        model.getQrCode(paramsMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> {
                }).subscribe(new ApiObserver<QrCodeBean>() {
            @Override
            protected void onSuccess(QrCodeBean bean) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                // No code check is made here, unlike the Gson-parsed calls; the bean delivered to
                // onSuccess is stored as is.
                qrCodeBean.set(bean);
                ui.qrCodeFinish.call();
            }

            @Override
            protected void onFailed(String message) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                ToastUtils.showShort(message);
            }
        });
    }

    public void createCollect(String productId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("productId", productId);

        // Favourite requests send productId as a body built by NetworkUtil.mapToBody, whereas the
        // detail, QR and IM calls pass their maps directly.
        model.createCollect(NetworkUtil.mapToBody(paramsMap))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        CommonBean bean = new Gson().fromJson(element, CommonBean.class);
                        if (bean != null) {
                            if (bean.code == 0) {
                                collectBean.set(bean);
                                ui.collectFinish.call();
                            } else if (bean.code == 1000) {
                                // Code 1000 starts LoginInterceptor.login with the application
                                // context; other non-zero codes give no feedback and leave
                                // collectBean unchanged.
                                LoginInterceptor.login(getApplication().getApplicationContext());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void deleteCollect(String productId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("productId", productId);

        // Same steps as createCollect, but the result goes into deleteCollectBean and fires
        // deleteCollectFinish; code 1000 likewise triggers the login flow.
        model.deleteCollect(NetworkUtil.mapToBody(paramsMap))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        CommonBean bean = new Gson().fromJson(element, CommonBean.class);
                        if (bean != null) {
                            if (bean.code == 0) {
                                deleteCollectBean.set(bean);
                                ui.deleteCollectFinish.call();
                            } else if (bean.code == 1000) {
                                LoginInterceptor.login(getApplication().getApplicationContext());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void getIMMerchantIdentify(String merchantId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("merchantId", merchantId);
        model.getIMMerchantContact(paramsMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<IMMerchantContactBean>() {
                    @Override
                    public void onNext(IMMerchantContactBean bean) {
                        // Null and non-zero responses fail the same single check; in both cases,
                        // and on errors, imMerchantBean stays unchanged and no event fires.
                        if (bean != null && bean.code == 0) {
                            imMerchantBean.set(bean);
                            ui.imMerchantFinish.call();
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
