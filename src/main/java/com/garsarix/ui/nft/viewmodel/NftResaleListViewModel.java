/*
 * Loads one page of the user's items that carry saleStatus 1, for either of two item kinds, and
 * routes the result to a separate field and event per kind. getResaleList takes the page number
 * and nftType and queries the holdings endpoint through the scheduling and error transformers. On
 * code 0 it picks the target field by the same nftType value it sent.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.NftHoldingDetailsBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class NftResaleListViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();
    /**
     * There is one field per nftType value, so a page of one kind never overwrites a page of the
     * other.
     */
    public ObservableField<NftHoldingDetailsBean.Data> resaleListBean = new ObservableField<>();
    public ObservableField<NftHoldingDetailsBean.Data> blindBoxesBean = new ObservableField<>();

    public NftResaleListViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    public class UIChangeObservable {
        public SingleLiveEvent resaleListFinish = new SingleLiveEvent();
        public SingleLiveEvent blindBoxesFinish = new SingleLiveEvent();
    }

    /**
     * 查询我的商品
     * @param pageNo  int
     * @param nftType  int 0:nft, 1:盲盒
     */
    public void getResaleList(int pageNo, int nftType) {

        Map<String, String> map = new HashMap<>();
        // saleStatus is fixed at 1 on every request; only nftType and pageNo vary per call.
        map.put("saleStatus","1");
        map.put("nftType", String.valueOf(nftType));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(20));

        model.getNftHoldingDetails(map)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement result) {
                        NftHoldingDetailsBean mBean = new Gson().fromJson(result, NftHoldingDetailsBean.class);
                        // A non-zero code is ignored without a toast, unlike network errors, which
                        // are toasted below.
                        if (mBean != null && mBean.code == 0) {
                            // nftType is the method argument captured by the observer, so
                            // getResaleList(2, 1) stores its page in blindBoxesBean and fires
                            // blindBoxesFinish.
                            if (nftType == 0) {
                                resaleListBean.set(mBean.data);
                                ui.resaleListFinish.call();
                            } else if (nftType == 1) {
                                blindBoxesBean.set(mBean.data);
                                ui.blindBoxesFinish.call();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
