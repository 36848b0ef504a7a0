package com.garsarix.model;

public class OffLineMessageBean {

    /**
     * linkType : 链接类型
     * aucId : 拍卖链接ID
     * actId : 活动链接ID
     * link : 推荐链接地址
     * orderId : 未完成订单id
     * roomId : 直播间id号
     */

    public String actId;
    public String aucId;
    public String link;
    public String orderId;
    public String roomId;
    /**
     * Only linkType is primitive, so an absent key reads as 0. The other fields are Strings and
     * stay null when absent.
     */
    public int linkType;
}
