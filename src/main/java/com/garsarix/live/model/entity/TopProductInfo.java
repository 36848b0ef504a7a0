/*
 * Response for the pinned product in which the envelope, Data and nested AucInfo all implement
 * Serializable. Every field is a String, Long or primitive, so the whole object graph can be
 * Java-serialized, for example into an Intent extra.
 */
package com.garsarix.live.model.entity;

import java.io.Serializable;

public class TopProductInfo implements Serializable {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data implements Serializable {

        public String uuid;
        public String name;
        public String icon;
        public int productType;
        public AucInfo aucInfo;
        public int publishStatus;
        /**
         * A Long here, unlike the int stock of the message beans.
         */
        public Long stock;
        public Long price;

        public static class AucInfo implements Serializable {
            /**
             * auctionNum : 拍卖次数
             * lastAucPrice : 最高当前价格
             * endTime : 拍卖结束时间
             * markUp : 加价幅度
             */

            public int auctionNum;
            public Long lastAucPrice;
            public Long endTime;
            public Long markUp;
            public int delayState;
        }
    }
}
