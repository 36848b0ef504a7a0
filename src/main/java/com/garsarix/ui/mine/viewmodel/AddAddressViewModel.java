/*
 * Runs the address-editing screen: it loads city data for region selection, creates a user
 * address, edits an existing one, and submits a return address tied to a merchant. Every request
 * uses the same RxUtils scheduler and exception chain and registers its subscription with the view
 * model. Create and modify fire their event after every response, but store the result in
 * commonBean or editBean only when the code is 0. Observers must therefore check the field to tell
 * success from failure. The return-address call reports success differently: it posts a
 * ReturnAddressEvent on the default EventBus and calls finish() instead of firing an event.
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.eventbus.ReturnAddressEvent;
import com.garsarix.http.BaseResponse;
import com.garsarix.model.AddressResultBean;
import com.garsarix.model.CityBean;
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

public class AddAddressViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();

    /**
     * Result of the last successful create; a failed create leaves the previous value in place.
     */
    public ObservableField<AddressResultBean> commonBean = new ObservableField<>();
    /**
     * Result of the last successful edit, kept the same way as commonBean.
     */
    public ObservableField<AddressResultBean> editBean = new ObservableField<>();

    /**
     * City data parsed from the city list response; set just before cityFinish fires.
     */
    public ObservableField<CityBean> cityInfo = new ObservableField<>();

    public AddAddressViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    public class UIChangeObservable {
        public SingleLiveEvent save = new SingleLiveEvent<>();
        public SingleLiveEvent createFinish = new SingleLiveEvent<>();
        public SingleLiveEvent modifyFinish = new SingleLiveEvent<>();
        public SingleLiveEvent cityFinish = new SingleLiveEvent<>();
    }

    /**
     * Shows a loading dialog when subscribed and dismisses it on completion or on error, so the
     * dialog closes on either path.
     */
    public void getCity(){
        model.getCityAddressList()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在加载地址...");
                    }
                })
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // Parses only when the element's string form is not empty; otherwise
                        // neither cityInfo nor cityFinish changes.
                        if (!TextUtils.isEmpty(jsonElement.toString())) {
                            CityBean bean = new Gson().fromJson(jsonElement, CityBean.class);
                            cityInfo.set(bean);
                            ui.cityFinish.call();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        // The dialog is dismissed here too, because onComplete is not called after
                        // an error.
                        Toast.makeText(getApplication(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    //往服务器添加用户地址
    public void setUserAddress(String province, String city, String district, String detailAddress, String mobile, String name, boolean isDefault) {
        // Object values let isDefault go out as a boolean, which is why this uses mapObjectToBody
        // rather than the string-only mapToBody.
        HashMap<String, Object> map = new HashMap<>();
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("detailAddress", detailAddress);
        map.put("mobile", mobile);
        map.put("name", name);
        map.put("isDefault", isDefault);
        model.createUserAddress(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        AddressResultBean data = new Gson().fromJson(jsonElement, AddressResultBean.class);
                        if (data != null) {
                            if (data.code == 0) {
                                commonBean.set(data);
                            } else {
                                ToastUtils.showShort(data.message);
                            }
                        }
                        // Fires whether the code was 0, non-zero, or the parsed bean was null;
                        // only commonBean shows whether the create succeeded.
                        ui.createFinish.call();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On a network or parse error no event fires, so observers waiting on
                        // createFinish get nothing.
                        ToastUtils.showShort(throwable.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * All values are strings here, so the plain mapToBody is used; merchantNo identifies the
     * merchant the return address belongs to.
     */
    public void setAddressReturn(String province, String city, String district, String detailAddress, String mobile, String name, String merchantNo){
        HashMap<String, String> map = new HashMap<>();
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("detailAddress", detailAddress);
        map.put("mobile", mobile);
        map.put("name", name);
        map.put("merchantNo", merchantNo);
        model.setAddressReturn(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<JsonElement>>() {
                    @Override
                    public void onNext(BaseResponse<JsonElement> data) {
                        if (data != null) {
                            if (data.getCode() == 0) {
                                // Parts are joined with no separator; province "P", city "C",
                                // district "D" and detail "X" give "PCDX".
                                String addressText = province + city + district + detailAddress;
                                ReturnAddressEvent event = new ReturnAddressEvent();
                                event.address = addressText;
                                // The event is posted before finish() is called, so subscribers
                                // receive the address text in the same success callback.
                                EventBus.getDefault().post(event);
                                finish();
                            } else {
                                ToastUtils.showShort(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Carries userNo and addressNo alongside the address fields so the server can match the
     * record; sent as an Object map for the boolean isDefault.
     */
    public void editAddress(String province, String city, String district, String detailAddress, String mobile, String name, String userNo, boolean isDefault, String addressNo){
        HashMap<String, Object> map = new HashMap<>();
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("detailAddress", detailAddress);
        map.put("mobile", mobile);
        map.put("name", name);
        map.put("userNo", userNo);
        map.put("isDefault", isDefault);
        map.put("addressNo", addressNo);
        model.modifyAddress(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        AddressResultBean data = new Gson().fromJson(jsonElement, AddressResultBean.class);
                        if (data != null) {
                            if (data.code == 0) {
                                editBean.set(data);
                            } else {
                                ToastUtils.showShort(data.message);
                            }
                        }
                        // Like the create path, this fires on every response, and editBean is
                        // updated only when the code is 0.
                        ui.modifyFinish.call();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
