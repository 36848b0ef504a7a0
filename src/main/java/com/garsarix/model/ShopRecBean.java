/*
 * Models a shop recommendation list: a serializable envelope whose data holds a total and product
 * entries, each with an optional auction block. Every nested class implements Serializable. Java
 * serialization needs that for each non-null nested field, so dropping it at any level would make
 * serializing the whole bean throw.
 */
package com.garsarix.model;

import java.io.Serializable;
import java.util.List;

public class ShopRecBean implements Serializable {

    /**
     * Every number in this bean is boxed, so absent values arrive as null, and unboxing one
     * directly throws NullPointerException.
     */
    public Integer code;
    public Boolean success;
    public String message;
    public Data data;
    public String traceId;

    public static class Data implements Serializable  {
        public Integer total;
        public List<Info> data;
        public static class Info implements Serializable  {
            public String uuid;
            public String icon;
            public String name;
            public Long price;
            public Long originalPrice;//市场价
            public Long publishTime;
            public Integer totalSales;
            public String serviceIds;
            public Integer shopRecStatus;
            public Integer productType;
            public Auction auction;
            public Integer stock;
            public Integer publishStatus;
            public Integer catDistPercent;
            /**
             * Unlike the boxed fields around it, this is a primitive float and reads 0 when
             * absent.
             */
            public float sDistPercent;

            public static class Auction implements Serializable {
                /**
                 * endTime : 结束时间
                 * status : 状态（0 未开始，1 进行中， 2 已结束）
                 * initPrice : 起拍价
                 * auctionNum : 出价次数
                 * lastAucPrice : 当前价格
                 * margin : 保证金
                 * markUp : 加价幅度
                 */
                public Long endTime;
                /**
                 * Boxed, so a missing status stays null and cannot be mistaken for 0.
                 */
                public Integer status;
                public Long initPrice;
                public Integer auctionNum;
                public Long lastAucPrice;
                public Long margin;
                public Long markUp;
            }

        }
    }
}
