/*
 * Fetches one page of ShopRecBean data for a merchant and hands it to the view through shopRecBean
 * and the shopRecFinish event.
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.ShopRecBean;
import com.garsarix.utils.RxUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class StoreRecViewModel extends BaseViewModel<DataRepository> {

    public ChangeObservable change = new ChangeObservable();
    public ObservableField<ShopRecBean> shopRecBean = new ObservableField<>();

    public StoreRecViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public class ChangeObservable {
        public SingleLiveEvent shopRecFinish = new SingleLiveEvent<>();
    }

    /**
     * 获取店铺推荐
     *
     * @param merchantId 商家id
     * @param pageNum    当前Page
     * @param pageSize   每页多少条
     */

    public void getShopRec(String merchantId, int pageNum, int pageSize) {
        // Unlike the fixed 20 in getStoreOp, the caller chooses pageSize here. Both numbers are
        // sent as decimal strings, so 1 and 10 become "1" and "10".
        HashMap<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId);
        params.put("pageNo", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        model.getShopRec(params).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new DisposableObserver<ShopRecBean>() {
            @Override
            public void onNext(ShopRecBean data) {
                shopRecBean.set(data);
                change.shopRecFinish.call();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
