/*
 * Loads pages of 20 held items of type 1 through the repository's getNftHoldings endpoint, the
 * same endpoint used for collections with type 0. Each successful page replaces blindBoxes and
 * then fires blindBoxFinish. Only code 0 with a non-null data section changes state. Other codes
 * are ignored without any message, and transport errors show a toast.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.NftHoldingsBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的盲盒
 */
public class NftMyBlindBoxViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();
    /**
     * The latest successful page only; each call replaces it with that page rather than adding to
     * earlier pages.
     */
    public ObservableField<NftHoldingsBean.Data> blindBoxes = new ObservableField<>();

    public class UIChangeObservable {
        //盲盒列表
        public SingleLiveEvent blindBoxFinish = new SingleLiveEvent<>();
    }

    public NftMyBlindBoxViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * 查询nft 我的盲盒
     *
     * @param pageNo 页码
     */
    public void getNftBlindBox(int pageNo) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(20));
        // The fixed nftType 1 sets this list apart from NftMyCollectViewModel's nftType 0. For
        // example, pageNo 2 sends {pageNo="2", pageSize="20", nftType="1"}.
        map.put("nftType", String.valueOf(1));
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
                        // Unlike the collect view model, code 1000 gets no login handling here; it
                        // is dropped with every other non-zero code.
                        if (data != null && data.code == 0) {
                            if (data.data != null) {
                                blindBoxes.set(data.data);
                                ui.blindBoxFinish.call();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
