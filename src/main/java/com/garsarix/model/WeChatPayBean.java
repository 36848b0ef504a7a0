package com.garsarix.model;

/**
 * Answer of order/createWithWechat: the order number and the fields of the WeChat PayReq.
 */
public class WeChatPayBean {

    private String orderNo;
    private RechargeBean.AppPay appPay;

    public String getOrderNo() {
        return orderNo;
    }

    public RechargeBean.AppPay getAppPay() {
        return appPay;
    }
}
