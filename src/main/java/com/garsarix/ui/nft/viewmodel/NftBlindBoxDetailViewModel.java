/*
 * Backs a blind-box detail screen with four independent network requests: opening a box, loading
 * the user's status, loading the box detail and cancelling a sale. Each request goes through the
 * repository and the shared scheduler and exception transformers, and doOnSubscribe(this) ties it
 * to the view model's lifetime. On a usable reply the result is stored in its ObservableField and
 * then the matching SingleLiveEvent in ui fires, so an observer of an event can read its paired
 * field. The four requests share no state and need no call order.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.CommonBean;
import com.garsarix.model.NftBlindBoxDetailBean;
import com.garsarix.model.NftOpenBlindBoxBean;
import com.garsarix.model.UserStatusBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述: NFT开盲盒
 */
public class NftBlindBoxDetailViewModel extends BaseViewModel<DataRepository> {
    /**
     * Each event here is called only after its paired field below has been set, and never when the
     * request fails.
     */
    public NftBlindBoxDetailViewModel.UIChangeObservable ui = new NftBlindBoxDetailViewModel.UIChangeObservable();
    public ObservableField<UserStatusBean> userStatusBean = new ObservableField<>();
    public ObservableField<NftOpenBlindBoxBean> openBoxBean = new ObservableField<>();
    public ObservableField<NftBlindBoxDetailBean> boxDetailBean = new ObservableField<>();
    public ObservableField<CommonBean> cancelSaleBean = new ObservableField<>();

    /**
     * Events are fired with call(), which passes no value, so the reply has to be read from the
     * matching field.
     */
    public class UIChangeObservable {
        public SingleLiveEvent userStatusFinish = new SingleLiveEvent();
        public SingleLiveEvent openFinish = new SingleLiveEvent();
        public SingleLiveEvent boxDetailFinish = new SingleLiveEvent();
        public SingleLiveEvent cancelSaleFinish = new SingleLiveEvent();
    }

    public NftBlindBoxDetailViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * 打开盲盒
     * @param uuid 盒子Id
     */
    public void openBlindBox(String uuid) {
        // The box id goes under the key nftUserId, the same key getNFTMyDetail uses, and mapToBody
        // turns the map into the request body.
        HashMap<String, String> map = new HashMap<>();
        map.put("nftUserId", uuid);
        model.openNFTBlindBox(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  // 统一异常处理
                .doOnSubscribe(this)// 请求与ViewModel周期同步
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement value) {
                        // The raw JSON is parsed here rather than in the repository; Gson returns
                        // null for a JSON null, which the next check skips without a toast.
                        NftOpenBlindBoxBean bean = new Gson().fromJson(value, NftOpenBlindBoxBean.class);
                        if (bean != null) {
                            // A code of 0 stores the result and then fires openFinish; any other
                            // code shows the server's message and leaves openBoxBean unchanged.
                            if (bean.code == 0) {
                                openBoxBean.set(bean);
                                ui.openFinish.call();
                            } else {
                                ToastUtils.showShort(bean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // toString includes the exception's class name as well as its message,
                        // unlike the getMessage text shown by the other view models in this
                        // package.
                        ToastUtils.showShort(throwable.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取用户用户状态
     */
    public void getUserStatus() {
        model.getUserStatus()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<UserStatusBean>() {

                    public void onNext(UserStatusBean resp) {
                        // All three conditions must hold before the status is stored; any other
                        // reply, and any error, is dropped without a toast, so userStatusFinish
                        // just never fires.
                        if (resp != null && resp.code == 0 && resp.data != null) {
                            userStatusBean.set(resp);
                            ui.userStatusFinish.call();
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
     * 盲盒详情
     */
    public void getNFTMyDetail(String uuid) {
        // The plain map goes straight to getNFTMyDetails, unlike openBlindBox, which converts its
        // map into a body.
        Map<String, String> map = new HashMap<>();
        map.put("nftUserId", uuid);
        model.getNFTMyDetails(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement value) {
                        NftBlindBoxDetailBean data = new Gson().fromJson(value, NftBlindBoxDetailBean.class);
                        // Unlike openBlindBox, a non-zero code here is ignored without a toast.
                        if (data != null && data.code == 0) {
                            boxDetailBean.set(data);
                            ui.boxDetailFinish.call();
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
     * 盲盒取消出售
     * @param uuid 盒子Id
     * @param price 价格
     */
    public void cancelSaleNFT(String uuid, long price) {
        // The price travels as text, so a price of 1500 becomes "1500" in the body.
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("price", String.valueOf(price));
        model.cancelSaleNFT(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement value) {
                        CommonBean bean = new Gson().fromJson(value, CommonBean.class);
                        // No code is checked: any parsed reply, success or not, is stored and
                        // announces cancelSaleFinish, so the reader of cancelSaleBean has to
                        // inspect its code.
                        if(bean!=null){
                            cancelSaleBean.set(bean);
                            ui.cancelSaleFinish.call();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


}
