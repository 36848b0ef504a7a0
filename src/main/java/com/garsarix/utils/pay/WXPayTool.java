package com.garsarix.utils.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands the WeChat pay order of the H5 cashier to the WeChat app; the result comes back through
 * WXPayEntryActivity.
 */
public class WXPayTool {

    private final Context mContext;

    public WXPayTool(Context context) {
        mContext = context;
    }

    /**
     * The app id comes with the order (appPay.appId); payNo travels as extData and comes back
     * with the pay response.
     */
    public void wxapi(String appId, String partnerId, String prepayId, String packageValue, String nonceStr,
                      String timeStamp, String payNo, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), appId);
        api.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.extData = payNo;
        request.sign = sign;
        api.sendReq(request);
    }
}
