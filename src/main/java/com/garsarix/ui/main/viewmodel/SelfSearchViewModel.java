/*
 * Runs paged goods searches within one category and publishes each page through searchBean and
 * ui.searchFinish. getSearchList builds the query map and a single sort item, then
 * NetworkUtil.goodsSortBody combines them into the request body. Every call replaces searchBean
 * with the newly returned page rather than adding to it, so a view that shows several pages must
 * copy the results out each time searchFinish fires.
 */
package com.garsarix.ui.main.viewmodel;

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

/**
 * 自运营搜索ViewModel
 */
public class SelfSearchViewModel extends BaseViewModel<DataRepository> {

    public UIChangeObservable ui = new UIChangeObservable();
    public class UIChangeObservable {
        public SingleLiveEvent searchFinish = new SingleLiveEvent<>();
    }
    public ObservableField<SearchBean> searchBean = new ObservableField<>();
    public SelfSearchViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }
    /**
     * 获取搜索结果
     */
    public void getSearchList(int pageIndex,long categoryId, String orderName, boolean isAsc){

        Map<String, String> map = new HashMap<>();
        map.put("categoryId", String.valueOf(categoryId));
        // pageIndex is forwarded unchanged as pageNo, and the page size below is fixed at 20.
        map.put("pageNo", String.valueOf(pageIndex));
        //每页的条数
        map.put("pageSize", String.valueOf(20));
        map.put("yanFlag",String.valueOf(1));

        PageOrderItem orderItem = new PageOrderItem();
        orderItem.setColumn(orderName);

        // The sort column is always set, but the asc flag and hasOrder are set only when orderName
        // contains "price". For example, "price" with isAsc false sets asc to false and hasOrder
        // to true, while "sales" leaves hasOrder false. A null orderName throws at contains.
        boolean hasOrder=false;
        if( orderName.contains("price")){
            hasOrder=true;
            orderItem.setAsc(isAsc);
        }

        List<PageOrderItem> orderItems=new ArrayList<>();
        orderItems.add(orderItem);

        model.searchGoods(NetworkUtil.goodsSortBody(map, orderItems, "orderItems", hasOrder))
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
                    protected void onSuccess(SearchBean result) {
                        // The new page replaces whatever searchBean held before.
                        searchBean.set(result);
                        ui.searchFinish.call();
                    }

                    // Failures are ignored: searchBean keeps its last page and searchFinish does
                    // not fire.
                    @Override
                    protected void onFailed(String error) {

                    }
                });
    }
}
