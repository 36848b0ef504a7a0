/*
 * Read-only payment answer: the outer bean wraps one AppPay, whose eight strings are reachable
 * only through getters, so reflection-based parsing fills them. WeChatPayBean reuses this same
 * AppPay type. getAppPay stays null if nothing set the field.
 */
package com.garsarix.model;

/**
 * Answer of the payments made through WeChat (recharge, deposits): appPay holds the fields of
 * the WeChat PayReq.
 */
public class RechargeBean {

    private AppPay appPay;

    public AppPay getAppPay() {
        return appPay;
    }

    public static class AppPay {

        private String appId;
        private String partnerId;
        private String prepayId;
        /**
         * Named packageValue because package is a reserved word in Java and cannot be a field
         * name.
         */
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String payNo;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPayNo() {
            return payNo;
        }

        public String getSign() {
            return sign;
        }
    }
}
