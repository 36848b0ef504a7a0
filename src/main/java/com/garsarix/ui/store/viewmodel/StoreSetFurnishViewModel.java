/*
 * Backs a store settings form. It loads the merchant's status, the merchant info, the default
 * return address, an OSS token and a city list, and it submits changes to the shop name, logo and
 * region. Construction starts the status and token requests at once; the other loads run only when
 * the view calls them. Each load stores its result in an observable field and then fires the
 * matching event in change. A successful submit posts a SetFurnishEvent on the default EventBus
 * and closes the screen with finish().
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.eventbus.SetFurnishEvent;
import com.garsarix.http.BaseResponse;
import com.garsarix.model.AddressReturnBean;
import com.garsarix.model.CityBean;
import com.garsarix.model.MerchantInfoBean;
import com.garsarix.model.MerchantStatusBean;
import com.garsarix.model.OssTokenBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class StoreSetFurnishViewModel extends BaseViewModel<DataRepository> {

    public ChangeObservable change = new ChangeObservable();
    public ObservableField<MerchantStatusBean> merchantStatusBean = new ObservableField<>();
    public ObservableField<MerchantInfoBean> merchantInfoBean = new ObservableField<>();
    public ObservableField<AddressReturnBean> addressReturnBean = new ObservableField<>();
    /**
     * Stays null until the token request started by the constructor succeeds, and change.ossToken
     * signals when it has been set.
     */
    public ObservableField<OssTokenBean> ossTokenBean = new ObservableField<>();
    public ObservableField<CityBean> cityInfo = new ObservableField<>();//城市

    public StoreSetFurnishViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        // Both requests start here and run independently, so merchantStatus and ossToken may fire
        // in either order.
        getMerchantStatus();
        getOssToken();
    }

    /**
     * There is one event per load. Each fires only after its field is set, and none fires on
     * failure.
     */
    public class ChangeObservable {
        public SingleLiveEvent merchantStatus = new SingleLiveEvent<>();
        public SingleLiveEvent merchantInfo = new SingleLiveEvent<>();
        public SingleLiveEvent addressReturn = new SingleLiveEvent<>();
        public SingleLiveEvent ossToken = new SingleLiveEvent<>();
        public SingleLiveEvent cityFinish = new SingleLiveEvent<>();
    }

    /**
     * 获取个人中心店铺详情
     */
    public void getMerchantStatus() {
        model.getMerchantStatus().compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this).subscribe(new ApiObserver<MerchantStatusBean>() {
            @Override
            protected void onSuccess(MerchantStatusBean data) {
                merchantStatusBean.set(data);
                change.merchantStatus.call();
            }

            @Override
            protected void onFailed(String msg) {

            }
        });
    }

    /**
     * 获取默认店铺详情
     */
    public void getMerchantInfo() {
        // The constructor does not start this request; it runs only when the view asks for the
        // default store info.
        model.getMerchantInfo().compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this).subscribe(new ApiObserver<MerchantInfoBean>() {
            @Override
            protected void onSuccess(MerchantInfoBean data) {
                merchantInfoBean.set(data);
                change.merchantInfo.call();
            }

            @Override
            protected void onFailed(String msg) {

            }
        });
    }

    /**
     * 获取默认退货地址
     */
    public void getReturnAddress() {
        // Loaded only on demand. On success the address replaces any earlier value in
        // addressReturnBean before addressReturn fires.
        model.getAddressReturn().compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this).subscribe(new ApiObserver<AddressReturnBean>() {
            @Override
            protected void onSuccess(AddressReturnBean data) {
                addressReturnBean.set(data);
                change.addressReturn.call();
            }

            @Override
            protected void onFailed(String msg) {

            }
        });
    }

    /**
     * 设置店铺信息
     */
    public void setMerchantModify(String merchantNo, String shopName, String shopLogo, String province, String city, String district) {
        // All six values go into a raw map under fixed keys and are turned into the body by
        // NetworkUtil.mapIntToBody. Null arguments are put in unchanged.
        HashMap params = new HashMap<>();
        params.put("merchantNo", merchantNo);//商家id
        params.put("shopName", shopName);//店铺名称
        params.put("shopLogo", shopLogo);//logo
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);//区县
        model.setMerchantModify(NetworkUtil.mapIntToBody(params)).compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribe(new DisposableObserver<BaseResponse<JsonElement>>() {
            @Override
            public void onNext(BaseResponse<JsonElement> response) {
                // Code 0 means success: it shows a toast, posts SetFurnishEvent to any EventBus
                // subscriber, then finishes this screen. Any other code only shows the server's
                // message and leaves the screen open. A null response does nothing.
                if (response != null) {
                    if (response.getCode() == 0) {
                        ToastUtils.showShort("设置成功");
                        EventBus.getDefault().post(new SetFurnishEvent());
                        finish();
                    } else {
                        ToastUtils.showShort(response.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Network or conversion failures show the generic network_error string instead of
                // a server message.
                Toast.makeText(getApplication(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 获取阿里oss凭证
     */
    public void getOssToken() {
        // Called from the constructor, and it may be called again. Each success overwrites
        // ossTokenBean and fires ossToken again.
        model.getOssToken().compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this).subscribe(new ApiObserver<OssTokenBean>() {
            @Override
            protected void onSuccess(OssTokenBean data) {
                ossTokenBean.set(data);
                change.ossToken.call();
            }

            @Override
            protected void onFailed(String msg) {

            }
        });
    }

    /**
     * 获取城市地址列表
     */
    public void getCity() {
        model.getCityAddressList().compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("正在加载地址...");
            }
        }).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement data) {
                // Parsing is skipped when the element's text form is empty. Otherwise Gson maps
                // the whole element onto CityBean, stores it in cityInfo and fires cityFinish.
                if (!TextUtils.isEmpty(data.toString())) {
                    Gson gson = new Gson();
                    CityBean cityBean = gson.fromJson(data, CityBean.class);
                    cityInfo.set(cityBean);
                    change.cityFinish.call();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                Toast.makeText(getApplication(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }

            // Runs after onNext, so the dialog stays up while the city data is parsed and
            // cityFinish is handled.
            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }
}
