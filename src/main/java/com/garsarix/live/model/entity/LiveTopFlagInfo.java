/*
 * Message holder for a pinned product in a room: status, room id, auction record id and a product
 * snapshot whose nested auction state also includes the starting price.
 */
package com.garsarix.live.model.entity;

public class LiveTopFlagInfo {

    public int status;
    public String roomId;
    public ProdInfo prodInfo;
    public int msgType;
    public String recordId;//竞拍id

    public static class ProdInfo {

        public String icon;
        /**
         * A Long here while LiveMidShotInfo.ProdInfo uses an int, so the two snapshots cannot be
         * copied field for field.
         */
        public Long price;
        public String uuid;
        public String name;
        public AucInfo aucInfo;
        public int stock;
        public int productType;

        public static class AucInfo {
            /**
             * auctionNum : 竞拍次数
             * initPrice : 起拍价
             * lastAucPrice : 当前上一个竞拍价
             * endTime : 拍卖结束时间戳
             * markUp : 加价幅度
             * delayState : 延迟状态 0.未延迟 1.已延迟
             */

            public int auctionNum;
            public Long initPrice;
            public Long lastAucPrice;
            public Long endTime;
            public Long markUp;
            public int delayState;
        }
    }
}
