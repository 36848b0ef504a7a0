/*
 * Drives an item detail screen with three requests: loading the item's detail, reading the user's
 * status, and taking the item off sale. Each request stores its parsed response in its own
 * observable field and then fires its own one-shot event. The requests share no state, so the
 * screen may issue them in any order. Detail and status results are stored only on code 0, while
 * the withdraw result is stored as returned for the observer to judge. Only the withdraw request
 * reports transport errors to the user.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.CommonBean;
import com.garsarix.model.NftBlindBoxDetailBean;
import com.garsarix.model.UserStatusBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class NftMyDetailViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();
    /**
     * The raw withdraw response, whatever its status; the observer of cancelSaleFinish has to read
     * the outcome from it.
     */
    public ObservableField<CommonBean> cancelSaleBean = new ObservableField<>();
    /**
     * Set only when the status response has code 0 and a non-null data section.
     */
    public ObservableField<UserStatusBean> userStatusBean = new ObservableField<>();
    public ObservableField<NftBlindBoxDetailBean> nftDetailBean = new ObservableField<>();

    public class UIChangeObservable {
        //撤销售卖
        public SingleLiveEvent cancelSaleFinish = new SingleLiveEvent<>();
        //userStatus
        public SingleLiveEvent userStatusFinish = new SingleLiveEvent<>();
        //详情
        public SingleLiveEvent nftDetailFinish = new SingleLiveEvent<>();
    }

    public NftMyDetailViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    //撤销售卖NFT（或盲盒）
    public void cancelSaleNFT(String nftUserId, long price) {
        // The body has the same shape as the relist request in NftMineSaleViewModel: uuid from
        // nftUserId and price as a decimal string.
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", nftUserId);
        map.put("price", String.valueOf(price));
        // The map is sent as a request body built by NetworkUtil.mapToBody.
        model.cancelSaleNFT(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        CommonBean data = new Gson().fromJson(jsonElement, CommonBean.class);
                        if (data != null) {
                            cancelSaleBean.set(data);
                            ui.cancelSaleFinish.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.toString shows the exception class name followed by its
                        // message.
                        ToastUtils.showShort(e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //userStatus
    public void getUserStatus() {
        model.getUserStatus()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<UserStatusBean>() {
                    @Override
                    public void onNext(UserStatusBean data) {
                        // Unlike NftMineViewModel.getUserStatus, code 1000 gets no handling here;
                        // every non-zero code is dropped silently.
                        if (data != null && data.code == 0) {
                            if (data.data != null) {
                                // The whole bean is stored, so observers reach the payload through
                                // userStatusBean.get().data.
                                userStatusBean.set(data);
                                ui.userStatusFinish.call();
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
     * 查看NFTDetail
     */
    public void getNFTMyDetail(String nftUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("nftUserId", nftUserId);
        model.getNFTMyDetails(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        NftBlindBoxDetailBean data = new Gson().fromJson(jsonElement, NftBlindBoxDetailBean.class);
                        // Null parses and non-zero codes leave nftDetailBean unchanged and do not
                        // fire nftDetailFinish.
                        if (data != null && data.code == 0) {
                            nftDetailBean.set(data);
                            ui.nftDetailFinish.call();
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
