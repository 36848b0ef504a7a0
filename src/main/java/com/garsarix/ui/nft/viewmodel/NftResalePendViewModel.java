/*
 * Loads one page of NFT resale orders and hands it to the screen through a bindable field plus a
 * one-shot event. The caller invokes getOrderSales with a page number and an optional status
 * filter. The parsed response replaces the value in resaleOrderList and then fires ui.orderFinish,
 * so observers of the event read a field that is already updated. Server rejections and stream
 * errors reach the user only as short toasts.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.NftResaleOrderBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class NftResalePendViewModel  extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();

    /**
     * Holds only the latest page, because each successful response replaces the previous value
     * instead of appending to it.
     */
    public ObservableField<NftResaleOrderBean.Data>resaleOrderList = new ObservableField<>();
    public NftResalePendViewModel(Application application, DataRepository model) {
        super(application, model);
    }


    /**
     * A negative status leaves the filter out. For example, getOrderSales(1, -1) sends only
     * pageNo=1 and pageSize=20, while getOrderSales(1, 2) also sends status=2. The page size is
     * fixed at 20.
     */
    public void getOrderSales(int pageNo,int status){
        Map<String,String> params = new HashMap<>();
        if(status >=0){
            params.put("status",String.valueOf(status));
        }
        params.put("pageNo",String.valueOf(pageNo));
        params.put("pageSize",String.valueOf(20));
        model.getNFTOrderSales(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                NftResaleOrderBean orderBean = new Gson().fromJson(jsonElement,NftResaleOrderBean.class);
                if(orderBean !=null){
                    if(orderBean.code == 0){
                        if(orderBean.data !=null){
                            // The field is set before the event fires so a listener reacting to
                            // orderFinish sees the new page. A success code with null data updates
                            // nothing and fires no event.
                            resaleOrderList.set(orderBean.data);
                            ui.orderFinish.call();
                        }
                    }else{
                        // A non-zero code counts as a server rejection, and its message is shown
                        // unchanged.
                        ToastUtils.showShort(orderBean.message);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The exception message is the only feedback for a failed request, and the field
                // keeps its previous page.
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Groups the one-shot events the screen observes. orderFinish fires once for each success
     * response that carries data.
     */
    public class UIChangeObservable{
        public SingleLiveEvent orderFinish = new SingleLiveEvent();
    }
}
