package com.garsarix.ui.web.bean;

/**
 * WeChat payment asked for by an H5 page: appPay holds the fields of the PayReq.
 */
public class WXPayInfo {

    public AppPay appPay;

    public static class AppPay {

        public String appId;
        public String partnerId;
        public String prepayId;
        public String packageValue;
        public String nonceStr;
        public String timeStamp;
        public String payNo;
        public String sign;
    }
}
