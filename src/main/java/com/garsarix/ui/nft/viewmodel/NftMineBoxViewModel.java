/*
 * Loads pages of 20 rows from the repository's getNftBlindBoxList endpoint and publishes them to a
 * screen. Both query methods send the same request and differ only in an extra productId. Both
 * write the one blindBox field and fire the one boxesFinish event, so an observer always sees the
 * last response that arrived, whichever method sent it. A response with code 0 and a non-null data
 * section is published. Any other code shows the server message as a toast, and transport errors
 * show the exception message.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.NftMineBlindBoxBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的盲盒
 */
public class NftMineBoxViewModel extends BaseViewModel<DataRepository> {
    /**
     * One-shot events the view observes; boxesFinish fires only after blindBox has been updated,
     * so the view can read blindBox when the event arrives.
     */
    public UIChangeObservable ui = new UIChangeObservable();
    /**
     * Holds the data section of the latest successful response from either query. It is never
     * cleared, so a failed or empty response leaves the previous page in place.
     */
    public ObservableField<NftMineBlindBoxBean.Data> blindBox = new ObservableField<>();

    public class UIChangeObservable {
        //购买列表
        public SingleLiveEvent boxesFinish = new SingleLiveEvent<>();
    }

    public NftMineBoxViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * 查询我的盲盒列表（购买列表）
     *
     * @param pageNo
     */
    public void getMineBoxList(int pageNo) {
        // For pageNo 2 the request map is {pageNo="2", pageSize="20"}; the page size is fixed here
        // and is not a parameter.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(20));
        // doOnSubscribe(this) hands the subscription's Disposable to the view model itself, which
        // compiles only because BaseViewModel is a Consumer of Disposable.
        model.getNftBlindBoxList(map)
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
                        // Gson returns null for a null element, which the next check guards
                        // against.
                        NftMineBlindBoxBean data = new Gson().fromJson(jsonElement, NftMineBlindBoxBean.class);
                        if (data != null) {
                            if (data.code == 0) {
                                if (data.data != null) {
                                    // The field is set before the event fires so that observers
                                    // reading blindBox inside their callback see the new page.
                                    blindBox.set(data.data);
                                    ui.boxesFinish.call();
                                }
                            } else {
                                // On a non-zero code blindBox is left unchanged and the event does
                                // not fire; only the server message is shown.
                                ToastUtils.showShort(data.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No state changes on a transport error; the user sees only the exception
                        // message.
                        ToastUtils.showShort(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询我的盲盒列表（批次列表）
     *
     * @param pageNo
     * @param productId
     */
    public void getBlindBoxList(int pageNo, String productId) {
        Map<String, String> map = new HashMap<>();
        // productId is stored as given, and HashMap also accepts null here.
        map.put("productId", productId);
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(20));
        // Same endpoint as getMineBoxList, narrowed by productId. For example, getBlindBoxList(1,
        // id) sends {productId=id, pageNo="1", pageSize="20"}.
        model.getNftBlindBoxList(map)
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
                        NftMineBlindBoxBean data = new Gson().fromJson(jsonElement, NftMineBlindBoxBean.class);
                        if (data != null) {
                            if (data.code == 0) {
                                if (data.data != null) {
                                    // Shares blindBox and boxesFinish with getMineBoxList, so if
                                    // both calls are in flight, the one that answers last decides
                                    // what the screen shows.
                                    blindBox.set(data.data);
                                    ui.boxesFinish.call();
                                }
                            } else {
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
