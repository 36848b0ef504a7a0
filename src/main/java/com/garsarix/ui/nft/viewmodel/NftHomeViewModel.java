/*
 * Feeds the NFT home screen with three independent requests: a banner list, a paged product list
 * and a short list of headlines. Each request stores its data in an ObservableField and then calls
 * the matching event in ui, so the view can call them in any order and handle each event on its
 * own. The banner request uses ApiObserver and receives an already typed list. The other two parse
 * raw JSON with Gson and check the reply code themselves.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.BannerBean;
import com.garsarix.model.NftArticleBean;
import com.garsarix.model.NftSearchBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NftHomeViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();

    /**
     * Holds the banner items from the latest getBanner call with type 6.
     */
    public ObservableField<List<BannerBean.Data>> banner = new ObservableField<>();

    /**
     * Holds only the data part of the search reply, not its code or message.
     */
    public ObservableField<NftSearchBean.Data> nftSearch = new ObservableField<>();

    /**
     * Holds up to five headline items from the first page.
     */
    public ObservableField<List<NftArticleBean.Data.DataDTO>> nftArticle = new ObservableField<>();


    public NftHomeViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Each event is called only after its field has been set in the same callback.
     */
    public class UIChangeObservable {
        //刷新加载页面
        //Banner
        public SingleLiveEvent bannerFinish = new SingleLiveEvent();
        //首页详细
        public SingleLiveEvent nftSearchFinish = new SingleLiveEvent();
        //nft头条
        public SingleLiveEvent nftArticleFinish = new SingleLiveEvent();

    }

    //获取banner
    public void getBanner(int type) {
        // The type is sent as text, for example 6 becomes "6".
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        model.getBanner(params).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new ApiObserver<List<BannerBean.Data>>() {
            @Override
            protected void onSuccess(List<BannerBean.Data> data) {
                // Only type 6 updates the banner and calls bannerFinish. For example, getBanner(3)
                // still gets data back, but nothing is stored and no event fires.
                if (type==6) {
                    banner.set(data);
                    ui.bannerFinish.call();
                }

            }

            // Failures are ignored, so a failed banner request leaves the last banner in place.
            @Override
            protected void onFailed(String result) {

            }
        });
    }
    //获取数据
    public void getNftSearch(int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        // The page size is fixed at 20, and pageNo is sent as given. Each call replaces nftSearch
        // with that one page, so the caller must merge pages if it needs more than one.
        params.put("pageSize", String.valueOf(20));
        model.getNftSearch(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                Gson gson = new Gson();
                NftSearchBean result = gson.fromJson(jsonElement, NftSearchBean.class);
                if (result != null) {
                    if (result.code == 0) {
                        // The code must be 0 and data must be non-null. A reply with code 0 but no
                        // data leaves the previous value in place and calls no event.
                        if (result.data != null) {
                            nftSearch.set(result.data);
                            ui.nftSearchFinish.call();
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Request errors show the exception message as a toast.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    //获取nft头条
    public void getNftArticle() {
        Map<String, String> params = new HashMap<>();
        // Always asks for page 1 with 5 items, so no more than the first five headlines are
        // fetched.
        params.put("pageNo", String.valueOf(1));
        params.put("pageSize", String.valueOf(5));
        model.getNftArticleList(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                Gson gson = new Gson();
                NftArticleBean result = gson.fromJson(jsonElement, NftArticleBean.class);
                if (result != null) {
                    if (result.code == 0) {
                        // An empty or missing list does not replace the field, so headlines loaded
                        // earlier stay on screen.
                        if (result.data != null && result.data.data != null && result.data.data.size() > 0) {
                            nftArticle.set(result.data.data);
                            ui.nftArticleFinish.call();
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
            }

            // Errors are ignored here, unlike getNftSearch, so no toast appears.
            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
