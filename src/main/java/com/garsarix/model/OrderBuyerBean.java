package com.garsarix.model;

/**
 * All counts are ints, so a missing key reads as 0, not as unknown.
 */
public class OrderBuyerBean {

    /**
     * closedCount : 已关闭数量
     * deliveredCount : 已发货数量
     * pendingDeliveryCount : 待发货数量
     * pendingPayCount : 待付款数量
     * receivedCount : 已收货数量
     * returnCount : 退货单数量
     */

    public int closedCount;
    public int deliveredCount;
    public int pendingDeliveryCount;
    public int pendingPayCount;
    public int receivedCount;
    public int returnCount;
}
