/*
 * Fetches one page of auction records for a caller-chosen queryType and exposes it to the view.
 * The Gson-parsed RecordAuctionInfo is put in recordInfo first, and then change.recordFinish
 * fires, so an observer of the event reads the new page. Failures only show a toast.
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.RecordAuctionInfo;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 我的拍卖
 */
public class RecordAuctionHadViewModel extends BaseViewModel<DataRepository> {

    public ChangeObservable change = new ChangeObservable();

    public ObservableField<RecordAuctionInfo> recordInfo = new ObservableField<>();

    public RecordAuctionHadViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public class ChangeObservable {
        public SingleLiveEvent
                recordFinish = new SingleLiveEvent<>();

    }

    /**
     * 查询我的竞拍列表
     */
    public void getAuctionProduct(int queryType,int pageNo,int pageSize) {
        // Numbers are sent as strings: queryType 1, pageNo 1, pageSize 20 become "1", "1" and
        // "20".
        Map<String, String> map = new HashMap<>();
        map.put("queryType", String.valueOf(queryType));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        model.getAuctionProduct(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        Gson gson = new Gson();
                        // There is no null or code check, so recordInfo may be set to null or to
                        // an error reply while recordFinish still fires.
                        RecordAuctionInfo info = gson.fromJson(jsonElement,RecordAuctionInfo.class);
                        recordInfo.set(info);
                        change.recordFinish.call();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception's toString(), which includes its class name, and
                        // leaves recordInfo unchanged.
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
