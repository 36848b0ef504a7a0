/*
 * Loads and edits the current user's profile and can close the account. The constructor starts the
 * OSS token and user info requests at once, and their results land in ossTokenBean and
 * userInfoBean. Each success sets its field before firing the matching event in change, so
 * observers read the new value. setUserModify reports its result only through toasts, while
 * destroyUser stores its parsed reply and fires userDestroyFinish for the view to act on.
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.CommonBean;
import com.garsarix.model.OssTokenBean;
import com.garsarix.model.UserInfoBean;
import com.garsarix.model.UserModifyBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class UserInfoViewModel extends BaseViewModel<DataRepository> {


    public ChangeObservable change = new ChangeObservable();

    public ObservableField<UserInfoBean> userInfoBean = new ObservableField<>();
    public ObservableField<UserModifyBean> userModifyBean = new ObservableField<>();
    public ObservableField<OssTokenBean> ossTokenBean = new ObservableField<>();
    public ObservableField<CommonBean> userDestroyBean = new ObservableField<>();


    public UserInfoViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        // Both requests start as soon as the view model is built and are not chained, so their
        // replies may arrive in either order.
        getOssToken();

        getUserInfo();
    }

    public class ChangeObservable {
        public SingleLiveEvent        modifyFinish = new SingleLiveEvent<>();
        public SingleLiveEvent ossToken = new SingleLiveEvent<>();
        public SingleLiveEvent userInfoFinish = new SingleLiveEvent<>();
        public SingleLiveEvent userDestroyFinish = new SingleLiveEvent<>();

    }

    /*
     * 修改用户信息
     * */

    public void setUserModify(String value, int type) {
        // type 0 sends nickName and type 1 sends headImg. For ("Tom", 0) the body is
        // {nickName="Tom"}. Any other type sends an empty map, and its success shows no toast.
        Map<String, String> map = new HashMap<>();
        if (type == 0) {
            map.put("nickName", value);
        } else if (type == 1) {
            map.put("headImg", value);
        }
        model.setUserModify(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<UserModifyBean>() {
                    @Override
                    public void onNext(UserModifyBean bean) {
                        // A null bean is ignored. A code of 0 shows the success text for the field
                        // that was changed, and any other code shows the server's message.
                        if (bean!= null) {
                            if (bean.code == 0) {
                                if (type == 0) {
                                    ToastUtils.showShort("昵称设置成功");
                                } else if (type == 1) {
                                    ToastUtils.showShort("头像设置成功");
                                }
                            } else {
                                ToastUtils.showShort(bean.message);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every transport or parse failure shows the same fixed network-error
                        // text, without the exception detail.
                        ToastUtils.showShort("网络请求出错");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
     * 获取oss的token
     * */
    public void getOssToken() {
        model.getOssToken()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<OssTokenBean>() {
                    @Override
                    protected void onSuccess(OssTokenBean bean) {
                        // ossTokenBean is set before change.ossToken fires, so a listener reading
                        // the token gets this reply.
                        ossTokenBean.set(bean);
                        change.ossToken.call();
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /**
     *  获取用户信息
     */
    public void getUserInfo() {
        model.getUserInfo().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        // A null bean leaves userInfoBean as it was and fires no event.
                        if (bean != null) {
                            userInfoBean.set(bean);
                            change.userInfoFinish.call();
                        }
                    }

                    @Override
                    protected void onFailed(String message) {
                    }
                });
    }

    /**
     * 注销账号
     */
    public void destroyUser() {
        model.destroyUser()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        Gson gson = new Gson();
                        CommonBean bean = gson.fromJson(jsonElement,CommonBean.class);
                        // A non-null reply is stored and userDestroyFinish fires whatever its
                        // code, so the observer must check the stored bean before treating the
                        // account as closed.
                        if (bean != null) {
                            userDestroyBean.set(bean);
                            change.userDestroyFinish.call();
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
}
