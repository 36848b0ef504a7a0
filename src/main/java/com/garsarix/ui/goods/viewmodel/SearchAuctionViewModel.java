/*
 * Runs paged auction searches. It builds a string map of either keywords or a category, the page
 * and product type "1", adds one sort item for the given column, and sends it through
 * NetworkUtil.goodsSortBody to the repository. A successful reply is stored in searchBean before
 * change.finish fires. Failures are silent.
 */
package com.garsarix.ui.goods.viewmodel;

import android.app.Application;
import android.text.TextUtils;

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

public class SearchAuctionViewModel extends BaseViewModel<DataRepository> {
    public ChangeObservable change = new ChangeObservable();
    public ObservableField<SearchBean> searchBean = new ObservableField<>();

    public SearchAuctionViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }


    /**
     * 获取搜索拍卖列表
     */
    public void getSearchAuction(String keywords, int currentPage, int categoryId, String columns) {
        // Keywords take precedence: categoryId is sent only when keywords are empty, and then
        // always, even when it is 0. For example, keywords "" and categoryId 0 on page 2 give
        // categoryId "0", pageNo "2" and productType "1".
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(keywords)) {
            map.put("keywords", keywords);
        } else {
            map.put("categoryId", String.valueOf(categoryId));
        }

        map.put("pageNo", String.valueOf(currentPage));
        map.put("productType", "1");
        List<PageOrderItem> orderItems = new ArrayList<>();
        // The sort item gets only a column and no direction, and goodsSortBody receives false for
        // its last argument.
        PageOrderItem item = new PageOrderItem();
        item.setColumn(columns);
        orderItems.add(item);
        model.searchGoods(NetworkUtil.goodsSortBody(map, orderItems, "orderItems", false))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new ApiObserver<SearchBean>() {
                    @Override
                    protected void onSuccess(SearchBean data) {
                        // The reply is stored before finish fires, so observers read searchBean in
                        // their handler.
                        searchBean.set(data);
                        change.finish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                    }
                });
    }

    public class ChangeObservable {
        public SingleLiveEvent finish = new SingleLiveEvent<>();
    }
}
