/*
 * Loads one page of NFT trade log entries for the screen. getTradeList builds the query, asks the
 * repository for the logs and, on a successful reply with data, stores the page in tradeList and
 * then fires tradeFinish. A non-zero code shows the server's message and a request error shows the
 * exception message, and in both cases tradeList keeps its previous page.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.NftCirculationBean;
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
 * @描述: 流转购买
 */
public class NftCircTradeViewModel extends BaseViewModel<DataRepository> {

    /**
     * tradeFinish fires only after tradeList holds the new page, so its observer reads fresh data.
     */
    public UIChangeObservable ui = new UIChangeObservable();
    /**
     * Only the latest page is kept; each successful call replaces it, so the caller has to append
     * pages itself.
     */
    public ObservableField<NftCirculationBean.Data> tradeList = new ObservableField<>();

    public class UIChangeObservable {
        public SingleLiveEvent tradeFinish = new SingleLiveEvent();
    }

    public NftCircTradeViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * 流转交易列表
     */
    public void getTradeList(int page, int logType) {
        Map<String, String> map = new HashMap<>();
        // This screen and the give-away list both call getNFTLogs; logType decides which log
        // entries come back.
        map.put("logType", String.valueOf(logType));
        // page is sent as given with no range check, and each page asks for 20 entries.
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        map.put("searchCount", String.valueOf(false));
        model.getNFTLogs(map)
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
                    public void onNext(JsonElement value) {
                        NftCirculationBean data = new Gson().fromJson(value, NftCirculationBean.class);
                        if (data != null) {
                            if (data.code == 0) {
                                // A success reply with null data fires nothing and shows no toast.
                                if (data.data != null) {
                                    tradeList.set(data.data);
                                    ui.tradeFinish.call();
                                }
                            } else {
                                ToastUtils.showShort(data.message);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors here leave tradeList unchanged and fire no event.
                        ToastUtils.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
