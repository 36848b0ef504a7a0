/*
 * Fetches a filtered page of products, with filters for auction status, product type and keywords,
 * and the paging values. The result goes into productListBean, then productFinish fires; an
 * ApiObserver failure shows its message as a toast. The query map goes to getProductList as it is,
 * without conversion to a request body.
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.ProductListBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;

import java.util.HashMap;

public class AuctionCapViewModel extends BaseViewModel<DataRepository> {
    public ChangeObservable change = new ChangeObservable();
    public ObservableField<ProductListBean> productListBean = new ObservableField<>();

    public AuctionCapViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    public class ChangeObservable{
        public SingleLiveEvent productFinish = new SingleLiveEvent<>();
    }

    /**
     * lastId is optional; when it is null or empty it is left out of the map, while the other keys
     * are always sent, keywords included even when null.
     */
    public void getAuctioningList(String lastId,  int auctionStatus, int productType, int pageNo, int pageSize, String keywords){
        HashMap map = new HashMap<>();
        if (!TextUtils.isEmpty(lastId)){
            map.put("lastId", lastId);
        }
        map.put("auctionStatus", auctionStatus);
        map.put("productType", productType);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("keywords", keywords);
        model.getProductList(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<ProductListBean>() {
                    @Override
                    protected void onSuccess(ProductListBean data) {
                        // Stores the page before firing the event so observers can read it in
                        // their callback.
                        productListBean.set(data);
                        change.productFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                        ToastUtils.showShort(message);
                    }
                });
    }
}
