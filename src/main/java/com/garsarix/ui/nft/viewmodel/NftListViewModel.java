/*
 * Loads the holding details of one product, one page at a time, for a list screen.
 * getNftHoldingDetails sends the product id and page, parses the JSON reply with Gson, and
 * replaces holdingDetails with that page's data before calling nftListFinish, so the view reads
 * the field when the event fires.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.NftHoldingDetailsBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class NftListViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();

    /**
     * Holds only the most recent page. Each successful call replaces it instead of adding to it.
     */
    public ObservableField<NftHoldingDetailsBean.Data> holdingDetails = new ObservableField<>();

    public NftListViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Has one event, which is called after holdingDetails has been updated.
     */
    public class UIChangeObservable {
        //刷新nft列表页面
        //Nft列表
        public SingleLiveEvent nftListFinish = new SingleLiveEvent();

    }
    //获取nft列表
    public void getNftHoldingDetails(String productId,int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        params.put("pageNo", String.valueOf(pageNo));
        // The page size is fixed at 20. For example, pageNo 3 asks for items 41 to 60, if the
        // server counts pages from 1.
        params.put("pageSize", String.valueOf(20));
        model.getNftHoldingDetails(params)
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
                NftHoldingDetailsBean result = gson.fromJson(jsonElement, NftHoldingDetailsBean.class);
                if (result != null) {
                    if (result.code==0) {
                        // Only code 0 with non-null data updates holdingDetails and fires
                        // nftListFinish. Any other response is silent; a request error shows a toast.
                        if (result.data!=null) {
                            holdingDetails.set(result.data);
                            ui.nftListFinish.call();
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Shows the exception message. Reply codes other than 0 produce no toast.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

}
