/*
 * Loads pages of 20 rows from the repository's getNFTBlindBoxLogList endpoint for a record screen.
 * A response with code 0 and a data section replaces openRecord and then fires openRecordFinish. A
 * non-zero code shows the server's message as a toast, and a transport error shows the exception
 * message.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.NftOpenBoxRecordBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class NftOpenBoxRecordViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();
    /**
     * The data section of the latest successful page; each call replaces it rather than adding to
     * it.
     */
    public ObservableField<NftOpenBoxRecordBean.Data> openRecord = new ObservableField<>();


    public class UIChangeObservable {

        /**
         * Fires only after openRecord has been set.
         */
        public SingleLiveEvent openRecordFinish = new SingleLiveEvent<>();
    }

    public NftOpenBoxRecordViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * pageNo is sent as given, with no range check. For example, pageNo 3 builds {pageNo="3",
     * pageSize="20"}.
     */
    public void getOpenRecordList(int pageNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(20));
        model.getNFTBlindBoxLogList(map)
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
                    public void onNext(JsonElement jsonElement) {
                        NftOpenBoxRecordBean data = new Gson().fromJson(jsonElement, NftOpenBoxRecordBean.class);
                        if (data != null) {
                            if (data.code == 0) {
                                // A code-0 response without data does nothing: no toast, no update
                                // and no event.
                                if (data.data != null) {
                                    openRecord.set(data.data);
                                    ui.openRecordFinish.call();
                                }
                            } else {
                                // On a non-zero code openRecord keeps its previous value and
                                // openRecordFinish does not fire.
                                ToastUtils.showShort(data.message);
                            }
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
