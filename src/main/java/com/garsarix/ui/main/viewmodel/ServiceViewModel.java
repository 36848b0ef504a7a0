/*
 * Fetches two independent data sets for the service screen: one page of the master ranking and the
 * customer-service contact info. Both calls go through the RxUtils transformers, register with
 * doOnSubscribe(this), and parse the raw JSON with Gson. Each stores its result and fires its ui
 * event only when code is 0. Errors and non-zero codes give no feedback and fire no event.
 */
package com.garsarix.ui.main.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.CustomImsBean;
import com.garsarix.model.MasterSortBean;
import com.garsarix.utils.RxUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 大师排序、客服信息ViewModel
 */
public class ServiceViewModel extends BaseViewModel<DataRepository> {

    public UIChangeObservable ui = new UIChangeObservable();
    public class UIChangeObservable {
        public SingleLiveEvent masterFinish = new SingleLiveEvent<>();
        public SingleLiveEvent customImsFinish = new SingleLiveEvent<>();
    }
    //大师排序实体
    public ObservableField<MasterSortBean.Data> masterSort = new ObservableField<>();
    //客服信息实体
    public ObservableField<CustomImsBean> customIms = new ObservableField<>();

    public ServiceViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 请求大师排序
     */
    public void getQueryYanList(int pageNo) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        // Page size is fixed at 8 entries per request, so the view should expect at most 8 per
        // page.
        map.put("pageSize", String.valueOf(8));
        model.getQueryYanList(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement o) {
                        MasterSortBean bean = new Gson().fromJson(o, MasterSortBean.class);

                        if (bean != null) {
                            if (bean.code == 0) {

                                // Only the data part of the response is stored, unlike customIms,
                                // which keeps the whole bean; data stays null if the JSON has no
                                // such field, yet masterFinish still fires once code is 0.
                                masterSort.set(bean.data);
                                ui.masterFinish.call();
                            }
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 请求客服信息
     */
    public void getCustomIms() {
        // Takes no parameters; each successful call replaces customIms with the latest response.
        model.getCustomIms()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement o) {
                        CustomImsBean bean = new Gson().fromJson(o, CustomImsBean.class);

                        if (bean != null) {
                            if (bean.code == 0) {

                                // The whole bean, including its code, is stored, so readers reach
                                // the contact details through it.
                                customIms.set(bean);
                                ui.customImsFinish.call();
                            }
                        }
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
