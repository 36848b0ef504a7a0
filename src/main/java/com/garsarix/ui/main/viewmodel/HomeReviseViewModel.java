/*
 * Fetches home screen data from DataRepository: a banner batch, a goods search page, the list
 * behind masterSort, on-sale NFTs and categories. Each result goes into an ObservableField,
 * followed by its one-shot event. Each public method is an independent request the screen calls,
 * and none calls another. The only shared state is mBannerList, which getBannerBatch rebuilds. One
 * getBannerBatch response feeds three outputs: its type 0 items become banner, and the whole
 * parsed bean goes into both nftBean and nftActiveBean. Four of the five requests parse raw JSON
 * with Gson and check code 0 themselves.
 */
package com.garsarix.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.BannerBatchBean;
import com.garsarix.model.BannerBean;
import com.garsarix.model.GoodsSortBean;
import com.garsarix.model.ListCategoryBean;
import com.garsarix.model.MasterSortBean;
import com.garsarix.model.NftInSaleBean;
import com.garsarix.model.SearchBean;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeReviseViewModel extends BaseViewModel<DataRepository> {

    /**
     * Wherever one of these events is fired below, the matching field has been set just before, so
     * observers can read the new value.
     */
    public UIChangeObservable ui = new UIChangeObservable();

    public class UIChangeObservable {
        //搜索状态
        public SingleLiveEvent goodsFinish = new SingleLiveEvent();
        //广告轮播图状态
        public SingleLiveEvent bannerFinish = new SingleLiveEvent();
        //NFT数据
        public SingleLiveEvent nftFinish = new SingleLiveEvent();

        //在售nft
        public SingleLiveEvent nftInSaleFinish = new SingleLiveEvent();
        //活动nft
        public SingleLiveEvent nftActiveFinish = new SingleLiveEvent();

        //分类列表
        public SingleLiveEvent sortFinish = new SingleLiveEvent();

        //鉴宝师
        public SingleLiveEvent masterFinish = new SingleLiveEvent();

        //分类数据
        public SingleLiveEvent categoryFinish = new SingleLiveEvent();
    }

    /**
     * Set by getSearchGoods with whatever bean reaches onSuccess, with no null check.
     */
    public ObservableField<SearchBean> searchBean = new ObservableField<>();


    //广告
    public ObservableField<List<BannerBean.Data>> banner = new ObservableField<>();
    //NFT数据
    public ObservableField<BannerBatchBean> nftBean = new ObservableField<>();
    //活动nft
    public ObservableField<BannerBatchBean> nftActiveBean = new ObservableField<>();

    //在售nft
    public ObservableField<NftInSaleBean> nftInSaleBean = new ObservableField<>();

    //banner
    private List<BannerBean.Data> mBannerList = new ArrayList<>();


    public ObservableField<List<GoodsSortBean.Data>> goodsSort = new ObservableField<>();

    //鉴宝师列表
    public ObservableField<MasterSortBean.Data> masterSort = new ObservableField<>();

    //分类列表数据
    public ObservableField<ListCategoryBean> listCategoryBean = new ObservableField<>();


    public HomeReviseViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }


    /**
     * 获取广告轮播
     */
    public void getBannerBatch() {

        // If Walle finds no channel info, the channel stays empty and the request is still sent.
        String currentChannel = "";
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(getApplication().getApplicationContext());
        if (channelInfo != null) {
            currentChannel = channelInfo.getChannel();
        }
        // Banner types 0, 9 and 10 are requested. Only type 0 items are copied out below; items of
        // the other types stay inside the whole bean given to nftBean and nftActiveBean.
        List<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(9);
        list.add(10);


        model.getBannerBatch(NetworkUtil.getListIntChannelRequestBody(currentChannel, list, "types"))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {

                        // The list is cleared before the response is checked. Because banner holds
                        // this same instance, a response with a nonzero code or no data also
                        // empties the list banner exposes, and no event fires.
                        mBannerList.clear();


                        BannerBatchBean bean = new Gson().fromJson(jsonElement, BannerBatchBean.class);

                        // The response needs code 0 and at least one item. Otherwise none of the
                        // three fields or events change.
                        if (bean != null && bean.code == 0 && bean.data != null && bean.data.size() > 0) {
                            for (int i = 0; i < bean.data.size(); i++) {
                                //广告图
                                if (bean.data.get(i).type == 0) {

                                    BannerBean.Data data = new BannerBean.Data();
                                    data.h5Url = bean.data.get(i).h5Url;
                                    data.icon = bean.data.get(i).icon;
                                    data.maUrl = bean.data.get(i).maUrl;
                                    data.uuid = bean.data.get(i).uuid;
                                    data.type = bean.data.get(i).type;
                                    mBannerList.add(data);

                                }

                            }

                            // banner is set even when no item had type 0. In that case it
                            // publishes an empty list and bannerFinish still fires.
                            banner.set(mBannerList);
                            ui.bannerFinish.call();

                            nftBean.set(bean);
                            ui.nftFinish.call();

                            nftActiveBean.set(bean);
                            ui.nftActiveFinish.call();

                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // Errors are only logged. The three fields keep their last values, because
                        // the clear above runs only inside onNext.
                        LogUtils.d("首页Banner请求集合失败：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 首页商品热推
     */
    public void getSearchGoods(int pageNo) {
        // The request body holds the caller's page number, a fixed page size of 20 and yanFlag 1,
        // all as integers passed to NetworkUtil.mapIntToBody.
        Map<String, Integer> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        //首页热推（数字鉴宝标记）
        map.put("yanFlag",1);

        model.searchGoods(NetworkUtil.mapIntToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new ApiObserver<SearchBean>() {
                    @Override
                    protected void onSuccess(SearchBean bean) {
                        // Failure codes fire nothing, so searchBean keeps the previous page after
                        // a failed call.
                        searchBean.set(bean);
                        ui.goodsFinish.call();
                    }

                    @Override
                    protected void onFailed(String errorCode) {


                    }
                });
    }

    /**
     * 首页鉴宝师列表
     */
    public void getQueryYanList(int pageNo) {

        // Unlike getSearchGoods, this map holds strings: homeFlag 1, the caller's page number and
        // a fixed page size of 50.
        Map<String, String> map = new HashMap<>();
        map.put("homeFlag", String.valueOf(1));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(50));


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
                    public void onNext(@NonNull JsonElement jsonElement) {

                        MasterSortBean bean = new Gson().fromJson(jsonElement, MasterSortBean.class);

                        // Only code 0 publishes. masterSort takes bean.data directly, which Gson
                        // leaves null if the JSON has no data field.
                        if (bean != null && bean.code == 0) {

                            masterSort.set(bean.data);
                            ui.masterFinish.call();
                        }

                    }

                    // Failures in getQueryYanList, getNftInSale and getListCategory are dropped
                    // without logging. No event fires, and each field keeps its earlier value.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 在售NFT
     */
    public void getNftInSale() {

        // Takes no parameters. When code is 0, the whole parsed bean, not just its data, is set
        // into nftInSaleBean.
        model.getInNFTSale()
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
                    public void onNext(@NonNull JsonElement jsonElement) {

                        NftInSaleBean bean = new Gson().fromJson(jsonElement, NftInSaleBean.class);

                        if (bean != null && bean.code == 0) {

                            nftInSaleBean.set(bean);
                            ui.nftInSaleFinish.call();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 商品分类
     */
    public void getListCategory() {

        // bizType 1 is the only parameter sent. When code is 0, the whole parsed bean goes to
        // listCategoryBean.
        Map<String, String> map = new HashMap<>();
        map.put("bizType", String.valueOf(1));

        model.getListCategory(map)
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
                    public void onNext(@NonNull JsonElement jsonElement) {

                        ListCategoryBean bean = new Gson().fromJson(jsonElement, ListCategoryBean.class);

                        if (bean != null && bean.code == 0) {

                            listCategoryBean.set(bean);
                            ui.categoryFinish.call();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


}
