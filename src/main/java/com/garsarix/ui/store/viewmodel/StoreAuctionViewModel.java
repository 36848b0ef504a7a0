/*
 * Loads one page of a merchant's products with productType 1, twenty per page, sorted by a column
 * the caller chooses. It publishes the SearchBean through searchBean and then fires change.finish.
 * The sort list always holds exactly one PageOrderItem, and isOrder is passed to
 * NetworkUtil.goodsSortBody together with the query map to build the request body.
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.PageOrderItem;
import com.garsarix.model.SearchBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreAuctionViewModel extends BaseViewModel<DataRepository> {
    public ChangeObservable change = new ChangeObservable();
    public ObservableField<SearchBean> searchBean = new ObservableField<>();

    public StoreAuctionViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * pageNo is sent as given, while the page size is fixed at 20 and productType at 1.
     */
    public void getStoreAuction(String merchantId, int pageNo, String column, boolean isOrder, boolean asc) {
        Map<String, String> querMap = new HashMap<>();
        querMap.put("merchantId", merchantId);
        querMap.put("pageNo", pageNo + "");
        querMap.put("pageSize", String.valueOf(20));
        querMap.put("productType", String.valueOf(1));
        PageOrderItem pageOrderItem = new PageOrderItem();
        pageOrderItem.setColumn(column);
        // The column is always set, but asc is set only when isOrder is true; when it is false,
        // asc is left unset on the item.
        if (isOrder)
            pageOrderItem.setAsc(asc);
        List<PageOrderItem> pageOrderItemList = new ArrayList<>();
        pageOrderItemList.add(pageOrderItem);
        model.searchGoods(NetworkUtil.goodsSortBody(querMap, pageOrderItemList, "orderItems", isOrder))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new ApiObserver<SearchBean>() {
                    @Override
                    protected void onSuccess(SearchBean item) {
                        searchBean.set(item);
                        change.finish.call();
                    }

                    @Override
                    protected void onFailed(String msg) {

                    }
                });
    }

    public class ChangeObservable {
        public SingleLiveEvent finish = new SingleLiveEvent();
    }
}
