/*
 * Requests one page of a merchant's goods listing with an optional sort column and publishes the
 * result to the view. getStoreOp builds a query map and a one-item order list, and
 * NetworkUtil.goodsSortBody turns both into the request body. On success the SearchBean lands in
 * searchBean before the finish event fires.
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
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

public class StoreOpViewModel extends BaseViewModel<DataRepository> {

    public ChangeObservable change = new ChangeObservable();
    public ObservableField<SearchBean> searchBean = new ObservableField<>();

    public StoreOpViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public class ChangeObservable {
        public SingleLiveEvent finish = new SingleLiveEvent<>();
    }

    /**
     * 获取店铺上新
     *
     * @param merchantId 商家id
     * @param pageNum    几页
     * @param fieldName  排序参数
     * @param isOrder    是否排序
     * @param isOrderAsc 正序/倒序
     */

    public void getStoreOp(String merchantId, int pageNum, String fieldName, boolean isOrder, boolean isOrderAsc) {
        // Page size is fixed at 20 and productType at 0, so only merchantId and pageNo come from
        // the caller. For example, getStoreOp("m1", 3, "price", true, false) sends merchantId m1,
        // pageNo "3", pageSize "20" and productType "0".
        Map params = new HashMap<>();
        params.put("merchantId", merchantId);
        params.put("pageNo", pageNum + "");
        params.put("pageSize", String.valueOf(20));
        params.put("productType", String.valueOf(0));
        PageOrderItem orderItem = new PageOrderItem();
        // The column is set whether or not sorting is asked for, but the direction is set only
        // when isOrder is true. isOrder is also passed to goodsSortBody with the list, so the
        // example above yields one order item with column price and asc false.
        orderItem.setColumn(fieldName);
        if (isOrder) {
            orderItem.setAsc(isOrderAsc);
        }
        List<PageOrderItem> orderItems = new ArrayList<>();
        orderItems.add(orderItem);
        model.searchGoods(NetworkUtil.goodsSortBody(params, orderItems, "orderItems", isOrder))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribe(new ApiObserver<SearchBean>() {
            @Override
            protected void onSuccess(SearchBean bean) {
                searchBean.set(bean);
                change.finish.call();
            }

            @Override
            protected void onFailed(String msg) {

            }
        });
    }
}
