/*
 * Loads the user's profile and the settings that follow from it from DataRepository, caches the
 * results through SPUtils and signals the screen through one-shot events. getUserInfo is the entry
 * point. A non-null user fires loginSuccess and stores the profile fields, then starts
 * getGlobalConfig and getIMIdentity, plus getMerchantInfo when userLevel is 3. getNftConfig is not
 * started from here and has to be called on its own. The only result kept in memory is
 * imIdentityBean; every other result lives under SPUtils keys.
 */
package com.garsarix.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.GlobalConfigBean;
import com.garsarix.model.IMIdentityBean;
import com.garsarix.model.MerchantInfoBean;
import com.garsarix.model.NftGlobalConfigBean;
import com.garsarix.model.UserInfoBean;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

public class EntryViewModel extends BaseViewModel<DataRepository> {

    /**
     * Events the screen observes: loginSuccess and imIdentityFinish fire on the success paths
     * below, and tokenExpired fires on failure code "1000".
     */
    public UIChangeObservable ui = new UIChangeObservable();
    /**
     * Set by getIMIdentity only when the response code is 0. After a failed request it still holds
     * its last accepted value, or null.
     */
    public ObservableField<IMIdentityBean> imIdentityBean = new ObservableField<>();

    public class UIChangeObservable {
        //获取IM用户身份
        public SingleLiveEvent imIdentityFinish = new SingleLiveEvent();
        //登录成功
        public SingleLiveEvent loginSuccess = new SingleLiveEvent();
        //token过期
        public SingleLiveEvent tokenExpired = new SingleLiveEvent();
        //nft配置
        public SingleLiveEvent nftConfigFinish = new SingleLiveEvent();

    }

    public EntryViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /*
     * 获取用户信息
     * */
    public void getUserInfo() {
        // Every request in this class uses the same chain: the two RxUtils transformers, then
        // doOnSubscribe(this), which hands the subscription's Disposable to this view model before
        // the call starts.
        model.getUserInfo().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        // A null bean does nothing: no event fires, nothing is stored and none of
                        // the follow-up requests starts.
                        if (bean != null) {
                            ui.loginSuccess.call();
                            SPUtils.getInstance().put("user_id", bean.userId);
                            SPUtils.getInstance().put("user_name", bean.nickName);
                            SPUtils.getInstance().put("user_avatar", bean.headImg);
                            SPUtils.getInstance().put("auth_phone", bean.mobile);

                            // intValue() unboxes userLevel, so a plain int is stored under
                            // "userLevel".
                            SPUtils.getInstance().put("userLevel", bean.userLevel.intValue());


                            // These follow-up requests start only after a non-null profile has
                            // arrived, and each writes its own SPUtils keys independently of the
                            // others.
                            getGlobalConfig();
                            getIMIdentity();

                            // 商户等级需要额外拉取店铺信息
                            if (bean.userLevel == 3) {
                                getMerchantInfo();
                            }


                        }
                    }

                    @Override
                    protected void onFailed(String errorCode) {
                        // Only code "1000" is handled, and it fires tokenExpired. Any other
                        // failure code is ignored and fires no event.
                        if ("1000".equals(errorCode)) {
                            ui.tokenExpired.call();
                        }
                    }
                });
    }

    /**
     * 商铺信息
     */
    public void getMerchantInfo() {
        model.getMerchantInfo().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<MerchantInfoBean>() {
                    @Override
                    protected void onSuccess(MerchantInfoBean bean) {

                        // Only the shop name is cached. A null bean leaves any earlier shop_name
                        // in place.
                        if (bean != null) {

                            SPUtils.getInstance().put("shop_name", bean.shopName);
                        }

                    }

                    @Override
                    protected void onFailed(String errorCode) {


                    }
                });
    }

    /**
     * oss信息配置
     */
    public void getGlobalConfig() {
        model.getGlobalConfig().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<GlobalConfigBean>() {
                    @Override
                    protected void onSuccess(GlobalConfigBean bean) {

                        if (bean != null) {
                            // oss_domain is stored before the time check, so it is saved even when
                            // curlTime is 0.
                            SPUtils.getInstance().put("oss_domain", bean.ossDomain);

                            //服务器时间
                            long systemTime = System.currentTimeMillis();
                            // A curlTime of 0 skips the offset, which keeps any key_time_differ
                            // from an earlier call. The stored value is local time minus curlTime:
                            // with a local time of 10,500 and a curlTime of 10,000, differTime is
                            // 500, so a positive value means the local clock reads ahead.
                            if (bean.curlTime.longValue() != 0) {
                                long differTime = systemTime - bean.curlTime;
                                SPUtils.getInstance().put("key_time_differ", differTime);
                                LogUtils.d("系统与服务器时间差 ---- " + differTime);
                            }

                        }

                    }

                    @Override
                    protected void onFailed(String errorCode) {


                    }
                });
    }

    /**
     * NFT订单时间配置
     */
    public void getNftConfig() {
        // The raw JSON is parsed here with Gson instead of going through ApiObserver, so this
        // method checks the bean's own code field.
        model.getNftGlobalConfig().compose(RxUtils.schedulersTransformer())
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

                        NftGlobalConfigBean bean = new Gson().fromJson(jsonElement, NftGlobalConfigBean.class);
                        // The offset follows the same local-minus-server rule as getGlobalConfig
                        // but goes under its own key, key_nft_def_time. It is written whenever
                        // code is 0 and data is present.
                        if (bean != null && bean.code == 0 && bean.data != null) {
                            //服务器时间
                            long systemTime = System.currentTimeMillis();
                            long differTime = systemTime - bean.data.curlTime;
                            SPUtils.getInstance().put("key_nft_def_time", differTime);
                            SPUtils.getInstance().put("key_nft_order_captcha", bean.data.nftOrderCaptcha);
                        }
                    }

                    // Failures are dropped without logging, so the stored keys keep whatever an
                    // earlier success wrote.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * get IM用户身份
     */
    public void getIMIdentity() {
        model.getIMIdentity().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<IMIdentityBean>() {
                    @Override
                    public void onNext(@NonNull IMIdentityBean bean) {

                        // A nonzero code is treated like an error: imIdentityBean and
                        // imIdentityFinish are left untouched.
                        if (bean != null && bean.code == 0) {
                            // The bean is set before the event fires, so observers of
                            // imIdentityFinish can read the new value from imIdentityBean.
                            imIdentityBean.set(bean);
                            ui.imIdentityFinish.call();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // Errors are only logged. No event fires, so the screen gets no signal
                        // that this request failed.
                        LogUtils.d("IM error " + e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
