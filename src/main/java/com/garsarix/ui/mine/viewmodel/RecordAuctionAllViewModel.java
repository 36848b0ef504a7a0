/*
 * Queries one page of the user's auction records and creates an auction for a product at a given
 * price. Each reply is parsed from raw JSON with Gson into a bean, stored in its observable field,
 * and then announced through the matching event in change. Errors from either call are shown as a
 * toast of the exception's toString().
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.CommonBean;
import com.garsarix.model.RecordAuctionInfo;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 我的竞拍-全部
 */
public class RecordAuctionAllViewModel extends BaseViewModel<DataRepository> {

    public ChangeObservable change = new ChangeObservable();

    public ObservableField<RecordAuctionInfo> recordInfo = new ObservableField<>();
    public ObservableField<CommonBean> createAucBean = new ObservableField<>();

    public RecordAuctionAllViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public class ChangeObservable {
        public SingleLiveEvent
                recordFinish = new SingleLiveEvent<>();
        public SingleLiveEvent createAucFinish = new SingleLiveEvent<>();

    }

    /**
     * 查询我的竞拍列表
     */
    public void getAuctionProduct(int queryType, int pageNo, int pageSize) {
        // Every value is sent as a string; for (0, 2, 10) the map is queryType="0", pageNo="2",
        // pageSize="10".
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
                        // The bean is stored and recordFinish fires without a null or code check,
                        // so observers must cope with a null or error-coded recordInfo.
                        RecordAuctionInfo info = gson.fromJson(jsonElement, RecordAuctionInfo.class);
                        recordInfo.set(info);
                        change.recordFinish.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // toString() shows the exception class name as well as its message, unlike
                        // getMessage().
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends productId and auctionPrice, with the long price turned into text, so 15000 becomes
     * "15000". No range check is made here.
     */
    public void createAuction(String id, long aucPrice) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", id);
        map.put("auctionPrice", String.valueOf(aucPrice));
        model.createAuction(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        Gson gson = new Gson();
                        CommonBean bean = gson.fromJson(jsonElement,CommonBean.class);
                        // The bean is stored whatever its code, so createAucFinish also fires for
                        // failed creations. The observer has to inspect createAucBean to tell the
                        // two apart.
                        createAucBean.set(bean);
                        change.createAucFinish.call();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.toString());
                    }
                });
    }
}
