/*
 * Loads the NFT trading market one page at a time, sorted by a column the caller chooses.
 * getNftTradeSales builds the paging entries and a single order item, sends them as one body, and
 * parses the JSON reply with Gson. On success it replaces tradeSales and calls nftSalesFinish.
 * Code 1000 starts the login flow, and any other reply shows the server message.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.NftTradeSalesBean;
import com.garsarix.model.PageOrderItem;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.app.LoginInterceptor;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NftMarketViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();

    /**
     * Holds only the latest page. Loading the next page replaces it.
     */
    public ObservableField<NftTradeSalesBean.Data> tradeSales = new ObservableField<>();

    public NftMarketViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    public class UIChangeObservable {
        //刷新我的NFT页面
        //Nft交易市场
        public SingleLiveEvent nftSalesFinish = new SingleLiveEvent();

    }
    //获取nft交易市场
    public void getNftTradeSales(int pageNo,String sort,boolean asc) {
        // The page size is fixed at 20. The sort and asc arguments go into the order item, not
        // into this map.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(20));
        // A single order item is built: sort is the column, and asc is the ascending flag. It
        // is sent inside the body under the key "orderItems".
        PageOrderItem orderItem = new PageOrderItem();
        orderItem.setColumn(sort);
        orderItem.setAsc(asc);
        List<PageOrderItem> customItems = new ArrayList<>();
        customItems.add(orderItem);
        // goodsSortBody combines the paging map and the order list into one body, with the list
        // placed under the key "orderItems".
        model.getNftTradeSales(NetworkUtil.goodsSortBody(params, customItems, "orderItems", true))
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
                Gson gson = new Gson();
                NftTradeSalesBean result = gson.fromJson(jsonElement, NftTradeSalesBean.class);
                if (result != null) {
                    // A reply with code 0 but no data does not count as success. It falls to the
                    // last branch and shows result.message as a toast.
                    if (result.code == 0 && result.data!=null) {
                        tradeSales.set(result.data);
                        ui.nftSalesFinish.call();
                    }else if (result.code==1000){
                        // Code 1000 starts the login flow and leaves tradeSales unchanged.
                        LoginInterceptor.login(getApplication().getApplicationContext());
                    }else {
                        ToastUtils.showShort(result.message);
                    }
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Request errors show the exception message, in the same way as the reply toast
                // above.
                ToastUtils.showShort(e.getMessage());

            }
        });
    }

}
