/*
 * Supplies data for a screen that shows both buyer and merchant information: user and merchant
 * profiles, order counts for each role, banners, recommended and random goods, the service IM
 * contact and the user status. Each method sends one repository request through the RxUtils
 * transformers, stores the result in its ObservableField and then calls the matching event in
 * change. Two calls also write to SPUtils: getUserProfile stores userLevel, and getUserStatus
 * stores wxAuthStatus under "auth_wechat" without firing any event. Profile and merchant failures
 * whose message is "1000" go to LoginInterceptor.isLogin.
 */
package com.garsarix.ui.main.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.BannerBean;
import com.garsarix.model.IMServiceIdBean;
import com.garsarix.model.MerchantProfileBean;
import com.garsarix.model.OrderBuyerBean;
import com.garsarix.model.OrderMerchantBean;
import com.garsarix.model.RandomGoodsBean;
import com.garsarix.model.SearchBean;
import com.garsarix.model.UserProfileBean;
import com.garsarix.model.UserStatusBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.app.LoginInterceptor;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineViewModel extends BaseViewModel<DataRepository> {

    /**
     * Events for the view; finish belongs to profile, and the rest are named after the fields they
     * announce.
     */
    public ChangeObservable change = new ChangeObservable();
    public ObservableField<String> switchUser = new ObservableField<>();
    public ObservableField<UserProfileBean> profile = new ObservableField<>();
    public ObservableField<MerchantProfileBean> merchantBean = new ObservableField<>();
    public ObservableField<SearchBean> searchBean = new ObservableField<>();
    public ObservableField<OrderBuyerBean> orderBuyerBean = new ObservableField<>();
    public ObservableField<OrderMerchantBean> orderMerchantBean = new ObservableField<>();
    /**
     * Banner lists for type 2 and type 3 are kept apart, so loading one never overwrites the
     * other.
     */
    public ObservableField<List<BannerBean.Data>> buyerBanners = new ObservableField<>();
    public ObservableField<List<BannerBean.Data>> sellerBanners = new ObservableField<>();
    public ObservableField<RandomGoodsBean> randomGoods = new ObservableField<>();
    public ObservableField<IMServiceIdBean> imServiceBean = new ObservableField<>();

    public MineViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    public class ChangeObservable {
        public SingleLiveEvent finish = new SingleLiveEvent<>();
        public SingleLiveEvent searchFinish = new SingleLiveEvent<>();
        public SingleLiveEvent merchantFinish = new SingleLiveEvent<>();
        public SingleLiveEvent orderBuyerFinish = new SingleLiveEvent<>();
        public SingleLiveEvent orderMerchantFinish = new SingleLiveEvent<>();
        public SingleLiveEvent buyerBannerFinish = new SingleLiveEvent<>();
        public SingleLiveEvent sellerBannerFinish = new SingleLiveEvent<>();
        public SingleLiveEvent randomFinish = new SingleLiveEvent<>();
        public SingleLiveEvent imServiceFinish = new SingleLiveEvent<>();
    }

    /**
     * 获取用户级别
     */
    public void getUserProfile() {
        model.getUserProfile().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<UserProfileBean>() {
                    @Override
                    protected void onSuccess(UserProfileBean bean) {
                        // userLevel is stored before profile is set and finish fires, so code that
                        // reads SPUtils on that event already sees the new level.
                        SPUtils.getInstance().put("userLevel", bean.userLevel);
                        profile.set(bean);
                        change.finish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                        // ApiObserver reports failures as a message string, so 1000 is compared as
                        // the text "1000"; only that message runs LoginInterceptor.isLogin, and
                        // other failures are ignored.
                        if (String.valueOf(1000).equals(message)) {
                            LoginInterceptor.isLogin(getApplication().getApplicationContext());
                        }
                    }
                });
    }

    /**
     * 推荐商品
     */
    public void getRecommendGoods(int pageNo) {
        // Raw Map with Integer values, which is why it goes through mapIntToBody; pageSize is
        // fixed, so pageNo 3 sends {pageNo=3, pageSize=20}.
        Map map = new HashMap<String, Integer>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        model.searchGoods(NetworkUtil.mapIntToBody(map)).compose(RxUtils.schedulersTransformer())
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
                        // Each page replaces searchBean, so the field holds only the latest page.
                        searchBean.set(bean);
                        change.searchFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /**
     * 机构信息
     */
    public void getMerchantInfo() {
        model.getMerchantProfile().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<MerchantProfileBean>() {
                    @Override
                    protected void onSuccess(MerchantProfileBean bean) {
                        merchantBean.set(bean);
                        change.merchantFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                        // Same "1000" check as getUserProfile.
                        if (String.valueOf(1000).equals(message)) {
                            LoginInterceptor.isLogin(getApplication().getApplicationContext());
                        }
                    }
                });
    }

    /**
     * 机构订单数量
     */
    public void getOrderMerchantInfo() {
        // Failures leave orderMerchantBean unchanged and fire no event; getOrderBuyerInfo below
        // works the same way.
        model.getOrderMerchant().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<OrderMerchantBean>() {
                    @Override
                    protected void onSuccess(OrderMerchantBean bean) {
                        orderMerchantBean.set(bean);
                        change.orderMerchantFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /**
     * 买家订单数量
     */
    public void getOrderBuyerInfo() {
        model.getOrderBuyer().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<OrderBuyerBean>() {
                    @Override
                    protected void onSuccess(OrderBuyerBean bean) {
                        orderBuyerBean.set(bean);
                        change.orderBuyerFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }


    //type 类型 2-买家中心广告位 3-企业中心广告位
    public void getBannerBuyer(int type) {
        // type is sent as a string, e.g. 2 gives {type="2"}.
        HashMap map = new HashMap<String, String>();
        map.put("type", String.valueOf(type));

        model.getBanner(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new ApiObserver<List<BannerBean.Data>>() {
                    @Override
                    protected void onSuccess(List<BannerBean.Data> list) {
                        // The observer captures type, so the response is routed by the value this
                        // call was made with: 2 fills buyerBanners, 3 fills sellerBanners, and any
                        // other value drops the list without an event.
                        if (type == 2) {
                            buyerBanners.set(list);
                            change.buyerBannerFinish.call();

                        } else if (type == 3) {
                            sellerBanners.set(list);
                            change.sellerBannerFinish.call();
                        }
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /**
     * 随机商品
     * @param pageNo
     */
    public void getRandomRec(int pageNo, int pageSize) {
        // Both values stay Integers in the map, unlike the string-valued maps elsewhere, and
        // pageSize here comes from the caller.
        HashMap map = new HashMap<String, Integer>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        model.getRandomGoods(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new ApiObserver<RandomGoodsBean>() {
                    @Override
                    protected void onSuccess(RandomGoodsBean bean) {
                        // Each call replaces randomGoods with the latest page.
                        randomGoods.set(bean);
                        change.randomFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /**
     * 获取客服IM信息
     */
    public void getIMServiceContact() {
        model.getIMServiceIdContact().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<IMServiceIdBean>() {

                    @Override
                    public void onNext(IMServiceIdBean bean) {
                        if (bean != null) {
                            // Code 0 stores the contact; any other code shows the server's message
                            // as a toast; a null bean is skipped.
                            if (bean.code == 0) {
                                imServiceBean.set(bean);
                                change.imServiceFinish.call();
                            } else {
                                ToastUtils.showShort(bean.message);
                            }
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

    /**
     * 获取用户状态
     */
    public void getUserStatus() {
        // Only stores data; no ObservableField or event is updated, so the value is read from
        // SPUtils under "auth_wechat".
        model.getUserStatus()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<UserStatusBean>() {
                    @Override
                    public void onNext(UserStatusBean bean) {
                        if (bean != null) {
                            // wxAuthStatus is written only when data is present; otherwise the
                            // value stored earlier stays.
                            if(bean.data!=null) {
                                SPUtils.getInstance().put("auth_wechat", bean.data.wxAuthStatus);
                            }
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
