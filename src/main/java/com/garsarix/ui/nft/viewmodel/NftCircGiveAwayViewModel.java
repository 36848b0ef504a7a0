/*
 * Loads one page of NFT give-away log entries and hands it to the screen. getGiveList builds the
 * query, asks the repository for the logs and, on a successful reply that carries data, stores the
 * page in giveList before firing giveFinish. A non-zero code or a request error shows a toast and
 * leaves giveList as it was.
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
 * @描述: 流转赠送
 */
public class NftCircGiveAwayViewModel extends BaseViewModel<DataRepository> {

    /**
     * giveFinish fires only after giveList has been replaced, so its observer reads the page just
     * stored.
     */
    public NftCircGiveAwayViewModel.UIChangeObservable ui = new NftCircGiveAwayViewModel.UIChangeObservable();
    /**
     * Holds only the latest page; each successful call overwrites it, so any joining of pages has
     * to happen in the caller.
     */
    public ObservableField<NftCirculationBean.Data> giveList = new ObservableField<>();

    public class UIChangeObservable {
        public SingleLiveEvent giveFinish = new SingleLiveEvent();
    }

    public NftCircGiveAwayViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * 流转赠送列表
     */
    public void getGiveList(int page, int logType) {
        // This screen and the trade list both call getNFTLogs; logType decides which log
        // entries come back.
        Map<String, String> map = new HashMap<>();
        map.put("logType", String.valueOf(logType));
        // The page number is passed through unchecked, so the caller decides where counting
        // starts, while the page size is fixed at 20.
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
                                // A success reply without data is dropped without a toast or an
                                // event.
                                if (data.data != null) {
                                    giveList.set(data.data);
                                    ui.giveFinish.call();
                                }
                            } else {
                                ToastUtils.showShort(data.message);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors from the request or the exception transformer end here, and
                        // giveList stays untouched.
                        ToastUtils.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
