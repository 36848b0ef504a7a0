/*
 * Plain holder for a room message about an order: the order id, the buying user, the receiver and
 * a nested product snapshot. The snapshot's auction block carries bid count, current price, end
 * time, markup and delay state. There is no logic, and every field is public and set directly.
 */
package com.garsarix.live.model.entity;

/**
 * * 弹幕提示
 */
public class LiveMidShotInfo {

    public String orderId;
    public int msgType;
    //用户信息
    public UserInfo userInfo;
    /**
     * 收货人
     */
    public String receiver;
    public ProdInfo prodInfo;
    public String roomId;

    public static class UserInfo {

        public String identifier;
        public String nickName;
        public String headImg;
    }

    public static class ProdInfo {

        /**
         * Price is a primitive int here, unlike the Long prices in AucInfo, so it reads as 0
         * rather than null when absent.
         */
        public int price;
        public String uuid;
        public String name;
        public String icon;
        public int stock;
        //productType : 0 opproductType , 1 aucproductType , 2 happyproductType
        public int productType;
        public AucInfo aucInfo;

        /**
         * Same fields as LiveAucBidInfo.AucInfo but a separate class, so a change to one is not
         * shared.
         */
        public static class AucInfo {
            /**
             * auctionNum : 竞拍次数
             * lastAucPrice : 当前价格
             * endTime : 结束时间戳
             * markUp : 加价幅度
             * delayState : 延迟状态 0.未延迟 1.已延迟
             */

            public int auctionNum;
            public Long lastAucPrice;
            public Long endTime;
            public Long markUp;
            public int delayState;
        }
    }
}
