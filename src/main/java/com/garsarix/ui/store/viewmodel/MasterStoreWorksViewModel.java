/*
 * Fetches one page of a merchant's goods through the repository's search call and publishes it.
 * The SearchBean is stored in searchBean, then ui.goodsFinish fires so a view reads the new page.
 * A failure shows a toast and leaves the previous page in place.
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.SearchBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MasterStoreWorksViewModel extends BaseViewModel<DataRepository> {

    public UIChangeObservable ui = new UIChangeObservable();

    public ObservableField<SearchBean> searchBean = new ObservableField<>();

    public MasterStoreWorksViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 作品
     * 搜索
     *
     * @param pageNo
     * @param merchantNo
     */
    public void getSearchGoods(int pageNo, String merchantNo) {
        // Each call sends a full query with a fixed page size. For example, pageNo 3 gives pageNo
        // "3", pageSize "20", merchantId as given and productType "0", and the map is converted
        // into a body by NetworkUtil.mapToBody.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(20));
        // The merchantNo argument is sent under the key merchantId.
        map.put("merchantId", merchantNo);
        map.put("productType", String.valueOf(0));
        model.searchGoods(NetworkUtil.mapToBody(map)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribe(new ApiObserver<SearchBean>() {
            @Override
            protected void onSuccess(SearchBean t) {
                searchBean.set(t);
                ui.goodsFinish.call();
            }

            @Override
            protected void onFailed(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }


    /**
     * goodsFinish carries no data; the page itself is read from searchBean.
     */
    public class UIChangeObservable {
        //加载结束
        public SingleLiveEvent goodsFinish = new SingleLiveEvent();
    }
}
