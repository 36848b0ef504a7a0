/*
 * Drives the NFT market detail screen with three requests: the past sales of a product, the count
 * figures for that product, and the creation of a trade order for one item. Each request parses
 * the JSON reply with Gson, stores the bean in its ObservableField and calls the matching event.
 * Only the sales request reacts to the reply code, sending code 1000 to the login flow. Creating
 * an order also adds inviteUserId and activityId when values are stored in SPUtils.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.CommonBean;
import com.garsarix.model.NftCountBean;
import com.garsarix.model.NftSaleDetailBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.app.LoginInterceptor;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class NftMarketDetailViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();

    /**
     * Holds the data part of the latest page of past sales.
     */
    public ObservableField<NftSaleDetailBean.Data> tradeSales = new ObservableField<>();

    /**
     * Holds the whole order reply, whatever its code.
     */
    public ObservableField<CommonBean> createTradeOrder = new ObservableField<>();

    public ObservableField<NftCountBean> tradeDetailCount = new ObservableField<>();

    public NftMarketDetailViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    public class UIChangeObservable {
        //刷新我的NFT详情页面
        //nft历史出售
        public SingleLiveEvent tradeSaleFinish = new SingleLiveEvent();
        //创建NFT交易订单
        public SingleLiveEvent createTradeOrderFinish = new SingleLiveEvent();
        //NFT交易详情人数统计
        public SingleLiveEvent tradeDetailCountFinish = new SingleLiveEvent();
    }
    //获取nft历史出售
    public void getTradeSalesList(String productId,int pageNo) {
        // Sends the product id with a fixed page size of 20 and the given page number.
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", productId);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(20));
        model.getTradeSaleDetails(params).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        Gson gson = new Gson();
                        NftSaleDetailBean result = gson.fromJson(jsonElement, NftSaleDetailBean.class);
                        if (result != null) {
                            if (result.code == 0) {
                                // data is not null-checked here, so a reply with code 0 and no
                                // data sets the field to null and still calls the event.
                                tradeSales.set(result.data);
                                ui.tradeSaleFinish.call();
                            } else if (result.code == 1000) {
                                LoginInterceptor.login(getApplication().getApplicationContext());

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception's toString, which includes its class name, not just
                        // the message.
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    //创建NFT交易订单
    public void createTradeOrder(String uuid) {
        // The order body holds uuid and, when they are stored, inviteUserId and activityId.
        HashMap<String, String> params = new HashMap<>();
        String inviteUserId = SPUtils.getInstance().getString("inviteUserId");
        // An empty or missing stored value leaves the key out of the body instead of sending it
        // empty.
        if (!TextUtils.isEmpty(inviteUserId)){
            params.put("inviteUserId", inviteUserId);
        }
        String activityId = SPUtils.getInstance().getString("activityId");
        if (!TextUtils.isEmpty(activityId)){
            params.put("activityId", activityId);
        }
        params.put("uuid", uuid);
        // mapToBody turns the map into the body that createTradeOrder posts.
        model.createTradeOrder(NetworkUtil.mapToBody(params)).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        Gson gson = new Gson();
                        CommonBean result = gson.fromJson(jsonElement, CommonBean.class);
                        if (result != null) {
                            // The reply is stored and the event fired whatever the code, so the
                            // view must check code and message itself.
                            createTradeOrder.set(result);
                            ui.createTradeOrderFinish.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    //获取NFT交易详情人数统计
    public void getTradeDetailCount(String productId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", productId);
        // Sends only the product id, with no paging.
        model.getNftTradeDetailsCount(params).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        Gson gson = new Gson();
                        NftCountBean result = gson.fromJson(jsonElement, NftCountBean.class);
                        if (result != null) {
                            // Stored without a code check. Errors are ignored, so the view keeps
                            // its last count.
                            tradeDetailCount.set(result);
                            ui.tradeDetailCountFinish.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
