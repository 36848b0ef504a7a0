/*
 * Holds shared settings: logo and contact strings, two Long values, a domain string and a list of
 * order return reasons.
 */
package com.garsarix.model;

import java.util.List;

/**
 * 通用配置类
 */
public class GlobalConfigBean {

    public Long curlTime;
    public String openShopLogoUrl;
    public String systemLogoUrl;
    public String closeAccountEmail;
    public String systemServiceWxNo;
    public Long openShopRechargeAmount;
    public String ossDomain;
    public String systemServiceWxQrCode;
    public List<String> orderReturnReasons;
}
