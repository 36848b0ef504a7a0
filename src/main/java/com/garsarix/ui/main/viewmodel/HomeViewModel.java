/*
 * Fetches home screen content from DataRepository: banner lists by type, a recommended goods page,
 * and a banner batch that it splits by type. Each result goes into an ObservableField, followed by
 * its one-shot event, so a screen observes the event and then reads the field. getBanner and
 * getBannerBatch both write banner, recommendBanner and kingKong, so whichever response arrives
 * last decides what those fields hold. getBannerBatch keeps three private lists that it clears and
 * refills on each accepted response, and it publishes them by reference.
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

public class HomeViewModel extends BaseViewModel<DataRepository> {

    /**
     * Wherever one of these events is fired below, its field has been set just before.
     */
    public UIChangeObservable ui = new UIChangeObservable();

    public class UIChangeObservable {

        //首页Banner
        public SingleLiveEvent bannerFinish = new SingleLiveEvent();
        //首页推荐
        public SingleLiveEvent recommendFinish = new SingleLiveEvent();
        //首页推荐商品
        public SingleLiveEvent flowFinish = new SingleLiveEvent();
        //首页--金刚
        public SingleLiveEvent kingKongFinish = new SingleLiveEvent();
        //首页--红包
        public SingleLiveEvent redPacketFinish = new SingleLiveEvent();
        //批量Banner
        public SingleLiveEvent bannerBatchFinish = new SingleLiveEvent();
        //NFT数据
        public SingleLiveEvent nftFinish = new SingleLiveEvent();

    }


    public ObservableField<List<BannerBean.Data>> banner = new ObservableField<>();
    public ObservableField<List<BannerBean.Data>> recommendBanner = new ObservableField<>();
    public ObservableField<List<BannerBean.Data>> kingKong = new ObservableField<>();
    /**
     * Set only by getBanner with type 5; getBannerBatch never touches it.
     */
    public ObservableField<List<BannerBean.Data>> redPacket = new ObservableField<>();

    public ObservableField<SearchBean> searchBean = new ObservableField<>();


    //批量广告
    public ObservableField<BannerBatchBean> bannerBatchBean = new ObservableField<>();

    //banner
    private List<BannerBean.Data> mBannerList = new ArrayList<>();

    //金刚区列表
    private List<BannerBean.Data> mKingKongList = new ArrayList<>();
    //广告
    private List<BannerBean.Data> mAdsList = new ArrayList<>();

    //NFT数据
    public ObservableField<BannerBatchBean> nftBean = new ObservableField<>();


    public HomeViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 获取Banner列表
     */
    public void getBanner(int type) {
        // The type is sent as a string value, and the same type chooses the destination field in
        // onSuccess.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        model.getBanner(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {


                    }
                })
                .subscribe(new ApiObserver<List<BannerBean.Data>>() {
                    @Override
                    protected void onSuccess(List<BannerBean.Data> data) {


                        // The type picks the target: 0 goes to banner, 1 to recommendBanner, 4 to
                        // kingKong and 5 to redPacket. getBanner(4) lands in kingKong and fires
                        // kingKongFinish; any other type, such as 2, fetches data but publishes
                        // nothing.
                        if (type == 0) {
                            //首页顶部Banner
                            banner.set(data);
                            ui.bannerFinish.call();
                        } else if (type == 1) {
                            //首页广告轮播
                            recommendBanner.set(data);
                            ui.recommendFinish.call();
                        } else if (type == 4) {
                            //导航按钮
                            kingKong.set(data);
                            ui.kingKongFinish.call();
                        } else if (type == 5) {
                            //红包
                            redPacket.set(data);
                            ui.redPacketFinish.call();
                        }

                    }

                    // Failures fire no event, so all four fields keep their earlier values.
                    @Override
                    protected void onFailed(String errorCode) {


                    }
                });
    }


    /**
     * 首页推荐商品
     */
    public void getRecommendGoods(int pageNo) {
        // Same searchGoods call as HomeReviseViewModel.getSearchGoods, but without yanFlag: only
        // the caller's page number and a fixed page size of 20.
        Map<String, Integer> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);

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
                        // Each call replaces searchBean with just that page; nothing here appends
                        // to earlier pages.
                        searchBean.set(bean);
                        ui.flowFinish.call();
                    }

                    @Override
                    protected void onFailed(String errorCode) {


                    }
                });
    }

    /**
     * 获取广告轮播
     */
    public void getBannerBatch() {

        // If Walle finds no channel info, the request still goes out with an empty channel.
        String currentChannel = "";
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(getApplication().getApplicationContext());
        if (channelInfo != null) {
            currentChannel = channelInfo.getChannel();
        }
        // Types 0, 1 and 4 map to banner, recommendBanner and kingKong below. Type 9 has no branch
        // and reaches the screen only inside the whole bean set into nftBean.
        List<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(1);
        list.add(4);
        list.add(9);


        model.getBannerBatch(NetworkUtil.getListIntChannelRequestBody(currentChannel, list, "types"))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {

                        BannerBatchBean bean = new Gson().fromJson(jsonElement, BannerBatchBean.class);

                        // Requires code 0 and a non-empty data list. Otherwise nothing is
                        // published, and the lists keep what the last accepted response gave.
                        if (bean != null && bean.code == 0 && bean.data != null && bean.data.size() > 0) {
                            mBannerList.clear();
                            mKingKongList.clear();
                            mAdsList.clear();
                            // With items typed 0, 4, 1, 0, 9 in that order, mBannerList gets the
                            // two type 0 items in order, mKingKongList and mAdsList get one each,
                            // and the type 9 item is copied nowhere.
                            for (int i = 0; i < bean.data.size(); i++) {
                                //广告图
                                if (bean.data.get(i).type == 0) {

                                    // Each branch copies the same five fields into a new
                                    // BannerBean.Data; only the target list differs.
                                    BannerBean.Data data = new BannerBean.Data();
                                    data.h5Url = bean.data.get(i).h5Url;
                                    data.icon = bean.data.get(i).icon;
                                    data.maUrl = bean.data.get(i).maUrl;
                                    data.uuid = bean.data.get(i).uuid;
                                    data.type = bean.data.get(i).type;
                                    mBannerList.add(data);

                                } else if (bean.data.get(i).type == 1) {
                                    //广告
                                    BannerBean.Data data = new BannerBean.Data();
                                    data.h5Url = bean.data.get(i).h5Url;
                                    data.icon = bean.data.get(i).icon;
                                    data.maUrl = bean.data.get(i).maUrl;
                                    data.uuid = bean.data.get(i).uuid;
                                    data.type = bean.data.get(i).type;
                                    mAdsList.add(data);
                                } else if (bean.data.get(i).type == 4) {

                                    //金刚区
                                    BannerBean.Data data = new BannerBean.Data();
                                    data.h5Url = bean.data.get(i).h5Url;
                                    data.icon = bean.data.get(i).icon;
                                    data.maUrl = bean.data.get(i).maUrl;
                                    data.uuid = bean.data.get(i).uuid;
                                    data.type = bean.data.get(i).type;
                                    mKingKongList.add(data);
                                }
                            }

                            // All four fields are set and all four events fire even when a list
                            // ends up empty. A response with only type 9 items publishes three
                            // empty lists.
                            banner.set(mBannerList);
                            ui.bannerFinish.call();

                            recommendBanner.set(mAdsList);
                            ui.recommendFinish.call();

                            kingKong.set(mKingKongList);
                            ui.kingKongFinish.call();

                            nftBean.set(bean);
                            ui.nftFinish.call();

                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // Errors are only logged. No event fires, and the lists keep their
                        // previous contents.
                        LogUtils.d("首页Banner请求集合失败：" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
