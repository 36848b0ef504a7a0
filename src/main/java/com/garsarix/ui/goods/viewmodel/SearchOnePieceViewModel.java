/*
 * Runs paged fixed-price searches with product type "0". The string map holds keywords or a
 * non-zero category plus the page, and one sort item carries the column and, when ordering is
 * requested, the direction. NetworkUtil.goodsSortBody combines them for the repository's
 * searchGoods call. A successful reply is stored in searchBean before change.finish fires, and
 * failures are silent.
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

public class SearchOnePieceViewModel extends BaseViewModel<DataRepository> {

    public ChangeObservable change = new ChangeObservable();
    public ObservableField<SearchBean> searchBean = new ObservableField<>();

    public SearchOnePieceViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }



    /**
     * 获取搜索一口价列表
     */
    public void getSearchOnePiece(String keywords, int currentPage, int categoryId, String columns, boolean isOrder, boolean asc) {
        Map<String, String> map = new HashMap<>();
        // Keywords win over category. Unlike the auction search, categoryId 0 is left out, so
        // keywords "" with categoryId 0 sends only pageNo and productType.
        if (!TextUtils.isEmpty(keywords)) {
            map.put("keywords", keywords);
        } else if (categoryId != 0) {
            map.put("categoryId", String.valueOf(categoryId));
        }
        map.put("pageNo", String.valueOf(currentPage));
        map.put("productType", "0");
        List<PageOrderItem> orderItems = new ArrayList<>();
        PageOrderItem item = new PageOrderItem();
        item.setColumn(columns);
        // The direction is set only when isOrder is true. The same flag goes to goodsSortBody, so
        // a default sort sends the column without asc.
        if (isOrder) {
            item.setAsc(asc);
        }
        orderItems.add(item);
        model.searchGoods(NetworkUtil.goodsSortBody(map, orderItems, "orderItems", isOrder))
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
                        // The reply is stored before finish fires, so the event handler can read
                        // the new results.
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
