/*
 * Fragment-level ViewModel for the live push screen. Each public method sends one repository
 * request, parses the reply, stores the parsed bean in one of the ObservableField holders, and
 * then fires the matching SingleLiveEvent on change so the view can read that field. The
 * constructor starts the OSS token and room config requests at once; every other request runs only
 * when the view calls its method. Each chain uses the same two RxUtils transformers and is
 * registered through doOnSubscribe(this) with the BaseViewModel. Some results also go to
 * SharedPreferences through SPUtils, and errors become toasts in some methods and are dropped in
 * others.
 */
package com.garsarix.live.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.live.model.entity.BlackListInfo;
import com.garsarix.live.model.entity.LiveCurrentRedPacketBean;
import com.garsarix.live.model.entity.TopProductInfo;
import com.garsarix.model.CommonBean;
import com.garsarix.model.LiveCustomConfigBean;
import com.garsarix.model.LiveProNumBean;
import com.garsarix.model.OssTokenBean;
import com.garsarix.model.UserCapitalBean;
import com.garsarix.model.UserStatusBean;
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
 * 直播ViewModel
 */
public class LivePushFragmentViewModel extends BaseViewModel<DataRepository> {

    //定义一个观察者
    public ChangeObservable change = new ChangeObservable();

    //用来封装LiveData字段
    public ObservableField<OssTokenBean> ossTokenBean = new ObservableField<>();
    /**
     * Set only for a non-null count response, and proNumFinish fires even when it is not set.
     */
    public ObservableField<LiveProNumBean> proNumBean = new ObservableField<>();
    /**
     * Holds a BlackListInfo built locally from the userId passed to addBlacklist, not data parsed
     * from the server reply.
     */
    public ObservableField<BlackListInfo> addBlacklistBean = new ObservableField<>();
    public ObservableField<CommonBean> removeBlacklistBean = new ObservableField<>();
    /**
     * Updated only when getLiveConfig gets code 0; read it after customConfigFinish fires.
     */
    public ObservableField<LiveCustomConfigBean> customConfig = new ObservableField<>();
    /**
     * Set only when the code is 0 and data is non-null, so an empty reply leaves the previous
     * product in place.
     */
    public ObservableField<TopProductInfo> topProductInfo = new ObservableField<>();
    /**
     * Receives every non-null verification reply whatever its code, so whoever handles
     * payWhitAvailableFinish must check code itself.
     */
    public ObservableField<CommonBean> payWhitAvailable = new ObservableField<>();
    public ObservableField<UserCapitalBean> userCapitalInfo = new ObservableField<>();
    public ObservableField<LiveCurrentRedPacketBean> currentRPInfo = new ObservableField<>();
    /**
     * Set only for code 0 with non-null data.
     */
    public ObservableField<UserStatusBean> userStatusInfo = new ObservableField<>();

    /**
     * Both requests start here, before the view can call anything else, and either may finish
     * first.
     */
    public LivePushFragmentViewModel(Application application, DataRepository repository) {
        super(application, repository);
        getOssToken();
        getLiveConfig();
    }

    /**
     * 获取直播间配置
     */
    public void getLiveConfig() {
        // The raw JSON is parsed with Gson inside onNext, so the code field is checked by hand:
        // only code 0 updates customConfig and fires customConfigFinish.
        model.getLiveConfig()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // Gson returns null for a JSON null element, which the next check guards
                        // against.
                        LiveCustomConfigBean configBean = new Gson().fromJson(jsonElement, LiveCustomConfigBean.class);
                        if (configBean == null)
                            return;
                        // A non-zero code keeps the earlier config and fires no event.
                        if (configBean.code == 0) {
                            customConfig.set(configBean);

                            change.customConfigFinish.call();
                        }
                    }


                    // Errors are dropped without a toast, so customConfigFinish simply does not
                    // fire.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 获取oss的token
     */
    public void getOssToken() {
        // The token goes only to SharedPreferences and is never put in ossTokenBean, so readers of
        // the credentials must use these five SPUtils keys.
        model.getOssToken()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new ApiObserver<OssTokenBean>() {
            @Override
            protected void onSuccess(OssTokenBean tokenBean) {
                // A null bean writes nothing, so any credentials stored earlier stay in place.
                if (tokenBean != null) {
                    SPUtils.getInstance().put("key_live_end_point", tokenBean.endPoint);
                    SPUtils.getInstance().put("key_live_bucket_name", tokenBean.bucketName);
                    SPUtils.getInstance().put("key_live_security_token", tokenBean.securityToken);
                    SPUtils.getInstance().put("key_live_access_secret", tokenBean.accessKeySecret);
                    SPUtils.getInstance().put("key_live_access_key_id", tokenBean.accessKeyId);
                }
            }

            @Override
            protected void onFailed(String message) {
                // The prefix marks the toast as coming from the OSS request.
                ToastUtils.showShort("OSS请求：" + message);
            }
        });
    }


    /**
     * 获取商品数量
     */
    public void getLiveProNum(String roomId, String recordId) {
        // Sent as query parameters, unlike the blacklist and payment calls, which wrap their maps
        // with NetworkUtil.mapToBody into a request body.
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("recordId", recordId);
        model.getLiveProNum(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new ApiObserver<LiveProNumBean>() {
            @Override
            protected void onSuccess(LiveProNumBean numBean) {

                // A null bean skips both the cache and the field, but proNumFinish still fires
                // below, so observers must cope with proNumBean being null or left over from an
                // earlier call.
                if (numBean != null) {
                    // The three counts are cached under SPUtils keys as well as in proNumBean.
                    SPUtils.getInstance().put("key_sec_kill", numBean.secKill);
                    SPUtils.getInstance().put("key_auc_aum", numBean.aucNum);
                    SPUtils.getInstance().put("key_down_num", numBean.soldOutNum);

                    proNumBean.set(numBean);
                }
                //发通知
                change.proNumFinish.call();
            }

            // Failures are silent here and fire no event.
            @Override
            protected void onFailed(String message) {

            }

        });
    }


    /**
     * 添加到黑名单
     */
    public void addBlacklist(String roomId, final String userId, String reason) {
        // userId is final because the callback captures it to build the BlackListInfo once the
        // server confirms.
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("userId", userId);
        map.put("reason", reason);
        model.addBlacklist(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                CommonBean commonBean = new Gson().fromJson(jsonElement, CommonBean.class);
                if (commonBean == null)
                    return;
                // The reply has no user data, so the event payload is rebuilt from the captured
                // userId. For example, addBlacklist(room, "42", reason) with code 0 sets
                // addBlacklistBean to a BlackListInfo whose userId is "42".
                if (commonBean.code == 0) {
                    BlackListInfo listInfo = new BlackListInfo();
                    listInfo.setUserId(userId);
                    addBlacklistBean.set(listInfo);
                    //发通知
                    change.addBlacklistFinish.call();
                } else {
                    // A non-zero code shows the server message and fires no event.
                    ToastUtils.showShort(commonBean.message);
                }
            }


            @Override
            public void onError(Throwable e) {
                // Throwable.toString() includes the exception class name, so the toast shows the
                // class name and the message.
                ToastUtils.showShort(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 黑名单移除
     */
    public void removeBlacklist(String roomId, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("userId", userId);
        // Success only shows a toast: neither removeBlacklistBean nor removeBlacklistFinish is
        // touched, so observers of change learn nothing from this call.
        model.removeBlacklist(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                CommonBean commonBean = new Gson().fromJson(jsonElement, CommonBean.class);
                if (commonBean == null)
                    return;
                if (commonBean.code == 0) {
                    ToastUtils.showShort("已将该用户移出黑名单");
                } else {
                    ToastUtils.showShort(commonBean.message);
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
     * 发送开播通知给粉丝
     */
    public void notifyFans() {
        // Like removeBlacklist, the result is toast-only: no field is set and notifyFansFinish is
        // not fired.
        model.notifyFans()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                CommonBean commonBean = new Gson().fromJson(jsonElement, CommonBean.class);
                if (commonBean == null)
                    return;
                if (commonBean.code == 0) {
                    ToastUtils.showShort("已发送开播通知");
                } else {
                    ToastUtils.showShort(commonBean.message);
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
     * 直播间置顶商品信息
     */
    public void getTopProductInfo(String roomId, String recordId) {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("recordId", recordId);
        // Uses a query map with the same roomId and recordId keys as getLiveProNum.
        model.getTopInfo(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                TopProductInfo info = new Gson().fromJson(jsonElement, TopProductInfo.class);
                if (info == null)
                    return;
                // A non-zero code is ignored with no toast, unlike the blacklist calls.
                if (info.code == 0) {
                    // A code-0 reply with null data returns early, so topProductFinish fires only
                    // when there is a product to show.
                    if (info.data == null)
                        return;
                    topProductInfo.set(info);
                    change.topProductFinish.call();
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
     * 手机直播间余额支付---验证
     */
    public void payWhitAvailable(String payPassword, String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("payPassword", payPassword);
        map.put("orderNo", orderNo);
        // The password and order number travel in a request body built by NetworkUtil.mapToBody,
        // not in the query.
        model.payWhitAvailable(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                CommonBean commonBean = new Gson().fromJson(jsonElement, CommonBean.class);
                if (commonBean == null)
                    return;
                // The code is not checked before storing. For example, a reply with code 1 still
                // lands in payWhitAvailable and fires payWhitAvailableFinish, leaving the observer
                // to decide whether payment was allowed.
                payWhitAvailable.set(commonBean);
                change.payWhitAvailableFinish.call();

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
     * 获取用户余额
     */
    public void getUserCapitalInfo() {
        // Goes through ApiObserver, which hands over an already typed bean, so this method reads
        // no code field itself.
        model.getUserCapitalInfo()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new ApiObserver<UserCapitalBean>() {
            @Override
            protected void onSuccess(UserCapitalBean capitalBean) {
                // A null bean returns without setting the field or firing userCapitalFinish.
                if (capitalBean == null)
                    return;
                userCapitalInfo.set(capitalBean);
                //发通知
                change.userCapitalFinish.call();
            }

            @Override
            protected void onFailed(String message) {
                // Failures show ApiObserver's message as a toast.
                ToastUtils.showShort(message);
            }
        });
    }


    /**
     * 获取当前抢红包状态
     */
    public void getCurrentRPInfo() {
        model.getCurrentRPInfo()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        LiveCurrentRedPacketBean currentRedPacketBean = new Gson().fromJson(jsonElement, LiveCurrentRedPacketBean.class);
                        if (currentRedPacketBean == null)
                            return;
                        // Code 0 stores the red packet state and notifies; any other code shows
                        // the server message instead.
                        if (currentRedPacketBean.code == 0) {
                            currentRPInfo.set(currentRedPacketBean);
                            change.currentRPFinish.call();
                        } else {
                            ToastUtils.showShort(currentRedPacketBean.message);
                        }
                    }

                    // Errors are dropped, so currentRPFinish does not fire and no toast appears.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取用户状态
     */
    public void getUserStatus() {
        // The repository already emits a typed UserStatusBean here, so no Gson step is needed,
        // unlike the JsonElement calls.
        model.getUserStatus()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<UserStatusBean>() {
                    @Override
                    public void onNext(UserStatusBean userStatus) {
                        if (userStatus == null)
                            return;
                        // A code-0 reply with null data is dropped with no toast or event, while a
                        // non-zero code shows its message.
                        if (userStatus.code == 0) {
                            if (userStatus.data != null) {
                                userStatusInfo.set(userStatus);
                                change.userStatusFinish.call();
                            }
                        } else {
                            ToastUtils.showShort(userStatus.message);
                        }
                    }

                    // Errors are ignored, leaving userStatusInfo unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 告知Activity注册
     */
    public class ChangeObservable {
        //主播认证请求
        public SingleLiveEvent anchorInfoFinish = new SingleLiveEvent();
        //获取OssToken完成
        public SingleLiveEvent ossFinish = new SingleLiveEvent();
        //商品数量请求完成
        public SingleLiveEvent proNumFinish = new SingleLiveEvent();
        //添加到黑名单
        public SingleLiveEvent addBlacklistFinish = new SingleLiveEvent();
        //移除黑名单
        public SingleLiveEvent removeBlacklistFinish = new SingleLiveEvent();
        //获取直播间页面配置 完成
        public SingleLiveEvent customConfigFinish = new SingleLiveEvent();
        //开播通知
        public SingleLiveEvent notifyFansFinish = new SingleLiveEvent();
        //直播间置顶商品信息-请求完成
        public SingleLiveEvent topProductFinish = new SingleLiveEvent();
        //手机直播间余额支付验证
        public SingleLiveEvent payWhitAvailableFinish = new SingleLiveEvent();
        //用户余额金额信息完成
        public SingleLiveEvent userCapitalFinish = new SingleLiveEvent();
        //用户当前抢红包信息完成
        public SingleLiveEvent currentRPFinish = new SingleLiveEvent();
        //用户状态完成
        public SingleLiveEvent userStatusFinish = new SingleLiveEvent();
    }

}
