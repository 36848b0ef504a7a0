/*
 * Runs a recharge from a bound click: rechargeClick calls recharge(), which posts the amount to
 * the repository. If the reply carries app-pay data, recharge() hands its values to wxapi(), which
 * fills a WeChat SDK PayReq and sends it. A failed request does nothing visible here.
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garsarix.base.BaseViewModel;
import com.garsarix.binding.command.BindingAction;
import com.garsarix.binding.command.BindingCommand;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.RechargeBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/*
 * @Description: 充值
 */
public class RechargeViewModel extends BaseViewModel<DataRepository> {

    public RechargeViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    //点击充值
    public BindingCommand rechargeClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            recharge();
        }
    });

    //充值
    private void recharge() {
        // The body holds the single entry rechargeAmount=1 and is built with mapIntToBody, so the
        // value is sent as a number, not a string.
        Map<String, Integer> map = new HashMap<>();
        map.put("rechargeAmount", 1);
        model.recharge(NetworkUtil.mapIntToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new ApiObserver<RechargeBean>() {
                    @Override
                    protected void onSuccess(RechargeBean bean) {
                        // With no appPay in the reply nothing happens. Otherwise its eight values
                        // are passed in parameter order, and the pay number lands in the request's
                        // extData slot.
                        if (bean.getAppPay() != null) {
                            wxapi(bean.getAppPay().getAppId(),bean.getAppPay().getPartnerId(),bean.getAppPay().getPrepayId(),
                                    bean.getAppPay().getPackageValue(),bean.getAppPay().getNonceStr(),bean.getAppPay().getTimeStamp(),
                                    bean.getAppPay().getPayNo(),bean.getAppPay().getSign());
                        }
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /**
     * Creates an API instance with a null app id on every call. It copies each value from the
     * server reply unchanged into the request, including sign, because sign was produced by the
     * server for exactly these values.
     */
    private void wxapi(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String extData, String sign) {
        IWXAPI wxapi =  WXAPIFactory.createWXAPI(getApplication(),null);
        PayReq req = new PayReq();
        req.appId          = appId;
        req.partnerId      = partnerId;
        req.prepayId        = prepayId;
        req.packageValue   = packageValue;
        req.nonceStr        = nonceStr;
        req.timeStamp        = timeStamp;
        req.extData          = extData;
        req.sign= sign;
        wxapi.sendReq(req);
    }
}
