/*
 * Manages the saved-address list: it fetches the list, deletes an address, and marks one as
 * default. The list request starts in the constructor and uses ApiObserver, which hands over
 * either the list on success or a message on failure. Delete and set-default parse a raw
 * JsonElement into CommonBean. They store it and show a confirmation toast only when the code is
 * 0, otherwise toasting the server message. Both fire their event after every response, whatever
 * the outcome. Neither one re-fetches the list, so reloading after a change is left to whoever
 * observes deleteFinish or defaultFinish.
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.AddressBean;
import com.garsarix.model.CommonBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class AddressViewModel extends BaseViewModel<DataRepository> {
    public ChangeObservable change = new ChangeObservable();

    /**
     * The address list from the last successful fetch; addressFinish fires right after it is set.
     */
    public ObservableField<List<AddressBean.Data>> addressBean = new ObservableField<>();
    public ObservableField<CommonBean> deleteBean = new ObservableField<>();
    public ObservableField<CommonBean> defaultBean = new ObservableField<>();

    public AddressViewModel(Application application, DataRepository model) {
        super(application, model);
        // The list request begins as soon as the view model is constructed, before any screen code
        // asks for it.
        getAddressList();
    }

    public class ChangeObservable {
        public SingleLiveEvent addressFinish = new SingleLiveEvent<>();
        public SingleLiveEvent deleteFinish = new SingleLiveEvent<>();
        public SingleLiveEvent defaultFinish = new SingleLiveEvent<>();
    }

    public void getAddressList(){
        model.getAddressList()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<List<AddressBean.Data>>() {
                    @Override
                    protected void onSuccess(List<AddressBean.Data> data) {
                        addressBean.set(data);
                        change.addressFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                        // ApiObserver reports failures as a message string, shown here as a toast;
                        // addressFinish does not fire.
                        ToastUtils.showShort(message);
                    }
                });
    }

    public void deleteUserAddress(String addressNo) {
        // A raw map holding the address number, converted through NetworkUtil.mapIntToBody.
        HashMap map = new HashMap<>();
        map.put("addressNo", addressNo);

        model.deleteUserAddress(NetworkUtil.mapIntToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        CommonBean data = new Gson().fromJson(jsonElement, CommonBean.class);
                        if (data != null) {
                            if (data.code == 0) {
                                deleteBean.set(data);
                                ToastUtils.showShort("地址已删除");
                            } else {
                                ToastUtils.showShort(data.message);
                            }
                        }
                        // Fires for success, a non-zero code, and a null bean alike; deleteBean
                        // holds the last successful result only.
                        change.deleteFinish.call();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors from the request or from parsing end here, and deleteFinish does
                        // not fire.
                        ToastUtils.showShort(throwable.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same request shape as deleteUserAddress, sent to the set-default endpoint.
     */
    public void setDefaultAddress(String addressNo) {
        HashMap map = new HashMap<>();
        map.put("addressNo", addressNo);

        model.setDefaultAddress(NetworkUtil.mapIntToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        CommonBean data = new Gson().fromJson(jsonElement, CommonBean.class);
                        if (data != null) {
                            if (data.code == 0) {
                                defaultBean.set(data);
                                ToastUtils.showShort("设置为默认地址");
                            } else {
                                ToastUtils.showShort(data.message);
                            }
                        }
                        // Fires after every response; defaultBean changes only when the code is 0.
                        change.defaultFinish.call();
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
