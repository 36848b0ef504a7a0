package com.garsarix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable. Besides Strings and ints, its only fields are Longs and a List<Integer>.
 */
public class MerchantProfileBean implements Serializable {

    /**
     * province : 省份
     * district : 区县
     * city : 城市
     * shopLogo : 商户头像
     * shopSubName : 副标题
     * shopIntro : 商户简介
     * shopName : 商户名字
     * channelNo : 推荐商户id
     * gmtCreate : 2022-03-30
     * merchantNo : 商户id
     * merchantType : 商户类型
     * authStatus : 认证状态
     * shopAuthTags : xxxx
     * commissionTotalAmount : 可提现金额
     * distributionGmv : 已提现金额
     * totalAvailableAmount : 累计提现金额
     * merchantLevel : 1
     * achievement : 金牌 1星
     */

    public String province;
    public String district;
    public String city;
    public String shopLogo;
    public String shopName;
    public String shopIntro;
    public String channelNo;
    public String gmtCreate;
    public String merchantNo;
    public int authStatus;
    public int merchantLevel;
    /**
     * The amounts are Longs, so they are null when absent. == between two Longs compares
     * references, so use equals or unbox after a null check.
     */
    public Long commissionTotalAmount;
    public Long distributionGmv;
    public Long totalAvailableAmount;
    public List<Integer> shopAuthTags;




}
