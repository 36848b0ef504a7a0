/*
 * Flat holder of merchant profile fields with no logic; callers read and set the public fields
 * directly.
 */
package com.garsarix.model;

import java.util.List;

public class MerchantInfoBean {

    public String province;
    public String district;
    public String city;
    public String shopLogo;
    public String shopName;
    public String shopIntro;
    public String merchantNo;
    public List<Integer> shopAuthTags;
    public Long authStatus;
}
