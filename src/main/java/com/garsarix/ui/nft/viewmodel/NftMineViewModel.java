/*
 * Feeds a profile screen with five independent queries: one page of holdings, user info, user
 * status, and a holding count for each of two types. Each query writes its own observable field
 * and then fires its own one-shot event, so the screen may call them in any order and refresh each
 * part as its answer arrives. Code 0 with data counts as success. Code 1000 is handled as not
 * logged in, either by calling LoginInterceptor.login directly (holdings) or by firing nftNotLogin
 * for the view to act on (status). The count query routes its result by the type it asked for.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.NftCountBean;
import com.garsarix.model.NftHoldingsBean;
import com.garsarix.model.UserInfoBean;
import com.garsarix.model.UserStatusBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.app.LoginInterceptor;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的 menu list
 */
public class NftMineViewModel extends BaseViewModel<DataRepository> {
    /**
     * Each event fires only after its matching field has been set, so observers can read that
     * field in their callback.
     */
    public UIChangeObservable ui = new UIChangeObservable();
    public ObservableField<NftHoldingsBean.Data> holdings = new ObservableField<>();
    public ObservableField<UserInfoBean> userInfo = new ObservableField<>();
    public ObservableField<UserStatusBean> status = new ObservableField<>();
    /**
     * Filled by getHoldingsCount(0).
     */
    public ObservableField<NftCountBean> holdingsCount = new ObservableField<>();
    /**
     * Filled by getHoldingsCount(1).
     */
    public ObservableField<NftCountBean> blindBoxCount = new ObservableField<>();

    public class UIChangeObservable {
        //NFT持有列表
        public SingleLiveEvent nftHoldingFinish = new SingleLiveEvent<>();
        //用户Info
        public SingleLiveEvent nftUserInfoFinish = new SingleLiveEvent<>();
        //用户Status
        public SingleLiveEvent nftUserStatusFinish = new SingleLiveEvent<>();
        //NFT持有 count
        public SingleLiveEvent nftHoldingsCountFinish = new SingleLiveEvent<>();
        //盲盒 count
        public SingleLiveEvent nftBlindBoxCountFinish = new SingleLiveEvent<>();
        //跳去登录页
        public SingleLiveEvent nftNotLogin = new SingleLiveEvent<>();

    }

    public NftMineViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * 查询nft持有列表
     *
     * @param pageNo 页码
     */
    public void getNftHoldings(int pageNo) {

        // Sends only pageNo and pageSize, with no nftType, whereas the collect and blind-box view
        // models call the same repository method with nftType 0 or 1.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(20));
        model.getNftHoldings(map)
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
                    public void onNext(JsonElement jsonElement) {
                        NftHoldingsBean data = new Gson().fromJson(jsonElement, NftHoldingsBean.class);
                        if (data != null) {
                            // A code-0 response whose data is null matches neither branch, so
                            // nothing happens.
                            if (data.code == 0 && data.data != null) {
                                holdings.set(data.data);
                                ui.nftHoldingFinish.call();
                            } else if (data.code == 1000) {
                                // Code 1000 passes the application context to
                                // LoginInterceptor.login; holdings and the event are left
                                // untouched.
                                LoginInterceptor.login(getApplication()
                                        .getApplicationContext());
                            }
                        }
                    }

                    // Errors show a toast, and holdings keeps its last value.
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
     * 查询UserInfo
     */
    public void getUserInfo() {
        // The result arrives already typed through ApiObserver.onSuccess, so there is no Gson step
        // and no code check in this method; that split is decided inside ApiObserver.
        model.getUserInfo()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        if (data != null) {
                            userInfo.set(data);
                            ui.nftUserInfoFinish.call();
                        }
                    }

                    @Override
                    protected void onFailed(String msg) {
                    }
                });
    }

    /**
     * 查询userStatus
     */
    public void getUserStatus() {
        // The repository returns UserStatusBean directly, so no JSON parsing is needed here.
        model.getUserStatus()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<UserStatusBean>() {
                    @Override
                    public void onNext(UserStatusBean data) {

                        if (data != null) {
                            if (data.code == 0 && data.data != null) {
                                // The whole bean is stored, not just its data section as in
                                // getNftHoldings, so observers reach the payload through
                                // status.get().data.
                                status.set(data);
                                ui.nftUserStatusFinish.call();
                            } else if (data.code == 1000) {
                                // Here code 1000 only signals the view, which decides what to do
                                // next; nothing navigates from this method.
                                ui.nftNotLogin.call();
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
     * 查询nft 持有 count
     *
     * @param nftType 0-nft，1-盲盒
     */
    public void getHoldingsCount(int nftType) {

        // For example, getHoldingsCount(1) sends {nftType="1"}, and its result lands in
        // blindBoxCount.
        Map<String, String> map = new HashMap<>();
        map.put("nftType", String.valueOf(nftType));
        model.getNftHoldingCount(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        NftCountBean data = new Gson().fromJson(jsonElement, NftCountBean.class);
                        if (data != null) {
                            // nftType is captured from the call, so the routing follows the
                            // request rather than anything in the response. No status code is
                            // checked, and types other than 0 or 1 are fetched but then discarded.
                            if (nftType == 0) {
                                holdingsCount.set(data);
                                ui.nftHoldingsCountFinish.call();
                            } else if (nftType == 1) {
                                blindBoxCount.set(data);
                                ui.nftBlindBoxCountFinish.call();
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
