/*
 * Models a paged list of records. The outer code, message and traceId wrap Data, which holds
 * total, hasNext and the DataDTO rows. Each row links a FromUser and a ToUser (each just a mobile
 * string), an ExtInfo with order number, trade time and price, and a ProdInfo describing the item.
 * Every nested object starts as null, so reading a row without null checks can throw.
 */
package com.garsarix.model;

import java.util.List;

public class NftCirculationBean {


    /**
     * code : 200
     * message : 成功
     * traceId : 9c7ded08-83b8-42dd-8a1a-bf63095e6557
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {
        /**
         * total : 0
         * hasNext : false
         */

        public Long total;
        /**
         * Boxed Boolean: null when absent, so test it with Boolean.TRUE.equals rather than
         * unboxing it.
         */
        public Boolean hasNext;
        public List<DataDTO> data;

        public static class DataDTO {
            /**
             * extInfo : {"orderNo":"订单ID（必传）","tradeTime":"交易时间（必传）","salePrice":20000}
             * gmtCreate : 2023-02-09 15:20:25
             * prodInfo : {"icon":"图标地址（必传）","name":"收藏品名称（必传）","shopName":"店铺名称（必传）"}
             * type : 0
             * tradeId : nftId
             */

            public ToUser toUser;
            public FromUser fromUser;
            public ExtInfo extInfo;
            public String gmtCreate;
            public ProdInfo prodInfo;
            /**
             * A plain int whose default is 0, so an absent type and a type of 0 look the same.
             */
            public int type;
            public String tradeId;

            public static class ToUser {
                public String mobile;
            }

            public static class FromUser {
                public String mobile;
            }

            public static class ExtInfo {
                /**
                 * orderNo : 订单ID（必传）
                 * tradeTime : 交易时间（必传）
                 * salePrice : 20000
                 */

                public String orderNo;
                public String tradeTime;
                public Long salePrice;
            }

            public static class ProdInfo {
                /**
                 * icon : 图标地址（必传）
                 * name : 收藏品名称（必传）
                 * shopName : 店铺名称（必传）
                 */

                public String icon;
                public String name;
                public String shopName;
            }
        }
    }
}
