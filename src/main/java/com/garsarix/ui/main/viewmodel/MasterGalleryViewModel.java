/*
 * Loads one page of the master list and publishes it for the gallery screen. getQueryYanList sends
 * the page number with a fixed page size, parses the raw JSON with Gson, stores the page in
 * masterSort and then calls ui.masterFinish, so an observer of the event can read the field.
 */
package com.garsarix.ui.main.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.MasterSortBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class MasterGalleryViewModel extends BaseViewModel<DataRepository> {

    public MasterGalleryViewModel.UIChangeObservable ui = new MasterGalleryViewModel.UIChangeObservable();
    /**
     * Holds only the most recent page, and a new page replaces it rather than being appended.
     */
    public ObservableField<MasterSortBean.Data> masterSort;
    public MasterGalleryViewModel(Application application, DataRepository model) {
        super(application, model);
        masterSort = new ObservableField<>();
    }

    public class UIChangeObservable {
        public SingleLiveEvent masterFinish = new SingleLiveEvent<>();
    }

    /**
     * page is sent unchecked, so the numbering, for example whether the first page is 0 or 1, is
     * decided by the caller and the server.
     */
    public void getQueryYanList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(page));//第几页
        // The page size is fixed at 50 items per request.
        map.put("pageSize", String.valueOf(50));
        model.getQueryYanList(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        })

                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement json) {
                        // Gson maps the JsonElement directly into MasterSortBean, so the check
                        // below looks at the parsed code field of the response.
                        MasterSortBean data = new Gson().fromJson(json, MasterSortBean.class);
                        // Only code 0 updates masterSort. Other codes and errors keep the previous
                        // page and fire no event; an error is shown as a toast.
                        if (data != null && data.code == 0) {
                            masterSort.set(data.data);
                            ui.masterFinish.call();
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
