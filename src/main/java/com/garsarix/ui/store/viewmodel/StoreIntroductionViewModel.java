/*
 * Loads two things for a store introduction screen: the merchant's own profile, and a store's
 * detail record looked up by merchant id. Each request goes through the shared scheduler and
 * exception transformers and hands its subscription to this view model. The result is stored in an
 * observable field, and then the matching one-shot event fires. The two calls are independent, so
 * the view calls either one and reads the field after its event.
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.MerchantProfileBean;
import com.garsarix.model.StoreDetailBean;
import com.garsarix.utils.RxUtils;

import java.util.HashMap;

public class StoreIntroductionViewModel extends BaseViewModel<DataRepository> {

    /**
     * One-shot signals for the view: finish follows a merchant profile load, and storeDetailFinish
     * follows a store detail load.
     */
    public ChangeObservable change = new ChangeObservable();
    public ObservableField<StoreDetailBean> storeDetailBean = new ObservableField<>();
    public ObservableField<MerchantProfileBean> merchantBean = new ObservableField<>();

    public StoreIntroductionViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public class ChangeObservable {
        public SingleLiveEvent finish = new SingleLiveEvent<>();
        public SingleLiveEvent storeDetailFinish = new SingleLiveEvent<>();
    }

    public void getMerchantInfo() {
        model.getMerchantProfile().compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this).subscribe(new ApiObserver<MerchantProfileBean>() {
            @Override
            protected void onSuccess(MerchantProfileBean data) {
                // The field is set before the event is called, so an observer of finish can read
                // merchantBean straight away.
                merchantBean.set(data);
                change.finish.call();
            }

            @Override
            protected void onFailed(String msg) {

            }
        });
    }

    /**
     * 获取店铺详情
     */
    public void getStoreDetail(String merchantId) {
        // merchantId is the only key sent, and a null id is put into the map as is.
        HashMap<String, String> map = new HashMap<>();
        map.put("merchantId", merchantId);
        model.getStoreDetail(map).compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this).subscribe(new ApiObserver<StoreDetailBean>() {
            @Override
            protected void onSuccess(StoreDetailBean data) {
                storeDetailBean.set(data);
                change.storeDetailFinish.call();
            }

            @Override
            protected void onFailed(String msg) {

            }
        });
    }
}
