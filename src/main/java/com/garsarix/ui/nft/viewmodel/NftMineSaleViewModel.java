/*
 * Serves a sale screen with two independent requests: relisting an item at a price and loading
 * that item's detail. Each request stores its parsed result in its own observable field and then
 * fires its own one-shot event, so observers read the field after the event arrives. A relist
 * result is stored whatever status it carries. A detail result is stored only on code 0, and
 * detail failures give the user no feedback.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.CommonBean;
import com.garsarix.model.NftBlindBoxDetailBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 售卖盲盒
 */
public class NftMineSaleViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();
    /**
     * The raw result of the last relist call, with its status included; the observer of
     * resaleFinish has to decide from it whether the relist succeeded.
     */
    public ObservableField<CommonBean> resaleInfo = new ObservableField<>();
    /**
     * Only detail responses with code 0 reach this field; a failed request leaves the previous
     * detail in place.
     */
    public ObservableField<NftBlindBoxDetailBean> nftDetailBean = new ObservableField<>();

    public class UIChangeObservable {
        //重售
        public SingleLiveEvent resaleFinish = new SingleLiveEvent<>();
        //详情
        public SingleLiveEvent nftDetailFinish = new SingleLiveEvent<>();

    }

    public NftMineSaleViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * 重售NFT
     */
    public void resaleNFT(String nftUserId, long price) {
        // The body carries uuid, taken from nftUserId, and price as a decimal string; for example,
        // price 1500 is sent as "1500".
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", nftUserId);
        map.put("price", String.valueOf(price));
        // The map is turned into a request body by NetworkUtil.mapToBody, whereas the detail query
        // below passes its map to the repository directly.
        model.resaleNFT(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        CommonBean data = new Gson().fromJson(jsonElement, CommonBean.class);
                        if (data != null) {
                            // No status code is checked here, unlike getNFTMyDetail, so an error
                            // response still fires resaleFinish.
                            resaleInfo.set(data);
                            ui.resaleFinish.call();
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
                        // Null parses and non-zero codes are dropped silently: nftDetailBean keeps
                        // its old value and nftDetailFinish does not fire.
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
