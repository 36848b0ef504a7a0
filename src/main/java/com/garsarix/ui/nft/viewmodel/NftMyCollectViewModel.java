/*
 * Loads pages of 20 held items of type 0 from the repository's getNftHoldings endpoint for a
 * collection list. A page with code 0 and data is stored in holdings and announced through
 * nftHoldingFinish. Code 1000 passes the application context to LoginInterceptor.login, other
 * codes do nothing, and transport errors show their message. The flow matches
 * NftMyBlindBoxViewModel except for the nftType value and this login branch.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.NftHoldingsBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.app.LoginInterceptor;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 收藏
 */
public class NftMyCollectViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();
    /**
     * The latest successful page; each call replaces it with that page alone, so any paging across
     * pages has to be merged by the observer.
     */
    public ObservableField<NftHoldingsBean.Data> holdings = new ObservableField<>();

    public class UIChangeObservable {
        //NFT持有列表
        public SingleLiveEvent nftHoldingFinish = new SingleLiveEvent<>();

    }

    public NftMyCollectViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * 查询nft持有列表（收藏）
     *
     * @param pageNo 页码
     */
    public void getNftHoldings(int pageNo) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(20));
        // nftType 0 selects this list; for example, pageNo 1 sends {pageNo="1", pageSize="20",
        // nftType="0"}.
        map.put("nftType", String.valueOf(0));
        model.getNftHoldings(map)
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
                        NftHoldingsBean data = new Gson().fromJson(jsonElement, NftHoldingsBean.class);

                        if (data != null) {
                            // A code-0 response whose data is null falls through both branches and
                            // changes nothing.
                            if (data.code == 0 && data.data != null) {
                                holdings.set(data.data);
                                ui.nftHoldingFinish.call();
                            } else if (data.code == 1000) {

                                // Only code 1000 reaches the login interceptor; holdings keeps its
                                // previous page.
                                LoginInterceptor.login(getApplication()
                                        .getApplicationContext());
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
