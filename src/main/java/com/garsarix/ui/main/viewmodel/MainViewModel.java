/*
 * Loads start-up data for the main screen from the DataRepository and either publishes it to
 * bindable fields or writes it to SPUtils preferences. Every request uses the same pipeline: the
 * repository call is composed with the RxUtils scheduler and exception transformers, its
 * subscription is handed to the view model itself through doOnSubscribe(this), and an observer
 * handles the result. When a result is kept in an ObservableField, the matching SingleLiveEvent in
 * change is called right after the field is set, so an observer of the event can read the field.
 * Construction starts the user-info and NFT-config requests, and the other requests run only when
 * a caller invokes them. A user-info result with level 3 chains into the merchant request.
 */
package com.garsarix.ui.main.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.AppUpdateBean;
import com.garsarix.model.BannerBean;
import com.garsarix.model.BaseUrlH5Bean;
import com.garsarix.model.GlobalConfigBean;
import com.garsarix.model.IMIdentityBean;
import com.garsarix.model.MerchantInfoBean;
import com.garsarix.model.NftGlobalConfigBean;
import com.garsarix.model.ShareTokenBean;
import com.garsarix.model.UserInfoBean;
import com.garsarix.model.UserStatusBean;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class MainViewModel extends BaseViewModel<DataRepository> {

    /**
     * Groups one event per published field, and each event is called only after its field has been
     * updated.
     */
    public ChangeObservable change = new ChangeObservable();
    /**
     * The fields below hold the latest accepted response of each request; they stay null until
     * that request succeeds, and a failed or rejected response leaves the previous value in place.
     */
    public ObservableField<IMIdentityBean> imIdentityBean = new ObservableField<>();
    public ObservableField<AppUpdateBean> updateBean = new ObservableField<>();
    public ObservableField<BaseUrlH5Bean> h5url = new ObservableField<>();
    public ObservableField<GlobalConfigBean> globalConfigBean = new ObservableField<>();
    public ObservableField<ShareTokenBean> shareTokenBean = new ObservableField<>();
    public ObservableField<List<BannerBean.Data>> redPacket = new ObservableField<>();

    /**
     * Subscribes to two requests as soon as the view model exists, so the user and NFT preference
     * values are requested without any call from the screen.
     */
    public MainViewModel(Application application, DataRepository model) {
        super(application, model);
        // 获取用户信息
        getUserInfo();
        // NFT 相关配置
        getNftConfig();
    }

    public class ChangeObservable {
        public SingleLiveEvent imIdentityFinish = new SingleLiveEvent<>();
        public SingleLiveEvent updateFinish = new SingleLiveEvent<>();
        public SingleLiveEvent h5UrlFinish = new SingleLiveEvent<>();
        public SingleLiveEvent globalConfigFinish = new SingleLiveEvent<>();
        public SingleLiveEvent shareTokenFinish = new SingleLiveEvent<>();
        public SingleLiveEvent redPacketFinish = new SingleLiveEvent<>();
    }

    public void getCityList() {
        model.getCityAddressList()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement json) {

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
     * Copies the user profile into preferences under fixed keys that other code can read back
     * through SPUtils; a null body writes nothing.
     */
    public void getUserInfo() {
        model.getUserInfo().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        if (data != null) {
                            SPUtils.getInstance().put("user_id", data.userId);
                            SPUtils.getInstance().put("user_name", data.nickName);
                            SPUtils.getInstance().put("user_avatar", data.headImg);
                            SPUtils.getInstance().put("auth_phone", data.mobile);
                            SPUtils.getInstance().put("userLevel", data.userLevel.intValue());
                            // 用户等级为 3 时获取店铺名称
                            if (data.userLevel.intValue() == 3)
                                getMerchantInfo();
                        }
                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        "1010".equals(errorMsg);
                    }
                });
    }

    /**
     * Asks the server about an app update. The platform is always sent as "1", while the code,
     * version and device id come from the caller, and NetworkUtil.mapToBody turns the map into the
     * request body.
     */
    public void updateVersion(String appCode, String appVersion, String deviceId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appCode", appCode);
        params.put("platform", "1");
        params.put("appVersion", appVersion);
        params.put("deviceId", deviceId);

        model.updateVersion(NetworkUtil.mapToBody(params)).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<AppUpdateBean>() {
                    @Override
                    public void onNext(AppUpdateBean appUpdateBean) {
                        // Only a response with code 0 and a non-null data part is published;
                        // otherwise updateBean keeps its old value and updateFinish is not called.
                        if (appUpdateBean != null && appUpdateBean.code == 0 && appUpdateBean.data != null) {
                            updateBean.set(appUpdateBean);
                            change.updateFinish.call();
                        }
                    }

                    // Errors are dropped: no field changes and no event fires.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the IM identity and publishes it through imIdentityBean and imIdentityFinish.
     */
    public void getIMIdentity() {
        model.getIMIdentity().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<IMIdentityBean>() {
                    @Override
                    public void onNext(IMIdentityBean bean) {
                        // A response whose code is not 0 is ignored silently; only errors in the
                        // stream reach onError, which logs them at debug level and changes
                        // nothing.
                        if (bean != null && bean.code == 0) {
                            imIdentityBean.set(bean);
                            change.imIdentityFinish.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("IM error " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Stores the H5 base URL in preferences under base_h5_url and then in h5url, in that order, so
     * the preference is already written when h5UrlFinish is called.
     */
    public void getBaseH5Url() {
        model.getBaseUrlH5().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseUrlH5Bean>() {
                    @Override
                    public void onNext(BaseUrlH5Bean baseUrlH5Bean) {
                        if (baseUrlH5Bean != null && baseUrlH5Bean.code == 0) {
                            SPUtils.getInstance().put("base_h5_url", baseUrlH5Bean.data);
                            h5url.set(baseUrlH5Bean);
                            change.h5UrlFinish.call();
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
     * Reads the global config and stores the OSS domain and the offset between the device clock
     * and the server clock.
     */
    public void getGlobalConfig() {
        model.getGlobalConfig()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<GlobalConfigBean>() {
                    @Override
                    protected void onSuccess(GlobalConfigBean data) {
                        if (null != data) {
                            SPUtils.getInstance().put("oss_domain", data.ossDomain);
                            // The offset is device time minus server time in milliseconds: with a
                            // device clock of 1,000,500 and a curlTime of 1,000,000, the stored
                            // key_time_differ is 500, and a device running behind the server gives
                            // a negative value.
                            long sysTime = System.currentTimeMillis();
                            // A curlTime of 0 is treated as absent, so the previously stored
                            // offset is kept rather than overwritten with the raw device time.
                            if (data.curlTime != 0) {
                                long timeDiffer = sysTime - data.curlTime;
                                SPUtils.getInstance().put("key_time_differ", timeDiffer);
                                LogUtils.d("系统与服务器时间差 ---- " + timeDiffer);
                            }
                        }
                    }

                    @Override
                    protected void onFailed(String errorMsg) {

                    }
                });
    }

    /**
     * 查询用户状态，code 为 1000 时清除登录 token
     */
    public void getUserStatus() {
        // Only code 1000 removes X-TOKEN; any other code or a stream error leaves the stored token
        // untouched.
        model.getUserStatus().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<UserStatusBean>() {
                    @Override
                    public void onNext(UserStatusBean data) {
                        if (null != data && data.code == 1000) {
                            SPUtils.getInstance().remove("X-TOKEN");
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
     * Sends the caller's share token and parses the raw JSON into ShareTokenBean with Gson itself,
     * so shareTokenFinish fires for every emitted response regardless of its code.
     */
    public void getShareToken(String token) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shareToken", token);
        model.getShareToken(params).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement json) {
                        // json.toString() re-serialises the element before parsing, and the parsed
                        // bean is published as is, with no code check.
                        ShareTokenBean shareToken = new Gson().fromJson(json.toString(), ShareTokenBean.class);
                        shareTokenBean.set(shareToken);
                        change.shareTokenFinish.call();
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
     * Requests banners of the given type, sent as its decimal string (for example 2 becomes "2"),
     * and the list lands in redPacket.
     */
    public void getBanner(int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        model.getBanner(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new ApiObserver<List<BannerBean.Data>>() {
                    @Override
                    protected void onSuccess(List<BannerBean.Data> datas) {
                        // The list is set without any null or empty check, so an empty result
                        // still replaces the old one and fires redPacketFinish.
                        redPacket.set(datas);
                        change.redPacketFinish.call();
                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                    }
                });
    }

    /**
     * 获取商户信息
     */
    public void getMerchantInfo() {
        // Called from getUserInfo for level-3 users; it only stores shop_name and publishes
        // nothing, so readers must take the value from preferences.
        model.getMerchantInfo().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<MerchantInfoBean>() {
                    @Override
                    protected void onSuccess(MerchantInfoBean data) {
                        if (null != data) {
                            SPUtils.getInstance().put("shop_name", data.shopName);
                        }
                    }

                    @Override
                    protected void onFailed(String errorMsg) {

                    }
                });
    }

    /**
     * 获取NFT配置信息
     */
    public void getNftConfig() {
        // Parses the raw JSON into NftGlobalConfigBean and keeps the NFT clock offset and the
        // order captcha value in preferences.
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
                    public void onNext(JsonElement json) {
                        NftGlobalConfigBean data = new Gson().fromJson(json, NftGlobalConfigBean.class);
                        if (data != null && data.code == 0 && data.data != null) {
                            long sysTime = System.currentTimeMillis();
                            // Uses the same device-minus-server offset as getGlobalConfig but
                            // stores it under key_nft_def_time. A curlTime of 0 is not skipped
                            // here, so in that case the full device time is stored.
                            long timeDiffer = sysTime - data.data.curlTime;
                            SPUtils.getInstance().put("key_nft_def_time", timeDiffer);
                            SPUtils.getInstance().put("key_nft_order_captcha", data.data.nftOrderCaptcha);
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
