/*
 * Holds a total and a list of product rows close in shape to ProductListBean's rows, but with
 * different field types. Its counters are primitive ints, shopRecStatus is an untyped Object, and
 * no class here is Serializable. Each row can carry AucUser and Auction objects, which start as
 * null.
 */
package com.garsarix.model;

import java.util.List;

public class RandomGoodsBean {

    /**
     * total : 0
     * data : [{"icon":"商品图标","name":"商品名","serviceIds":"服务支持类型","freightPrice":0,"merchantId":"商户id","price":0,"int_last_price":0,"productType":0,"origin_price":0,"sDistPercent":0.0,"catDistPercent":0,"stock":0,"distPercent":0,"uuid":"商品sku的id","salesVolume":12,"visits":1000,"type":0,"publishTime":"发布时间","aucUser": {"productId":"拍品Id","auctionStatus":0},"auction":{"status":0,"initPrice":0,"markUp":0,"margin":0,"lastAucPrice":0,"auctionNum":0,"endTime":"拍品倒计时结束时间"}}]
     */

    public int total;
    public List<Data> data;

    public static class Data {
        /**
         * icon : 商品图标
         * name : 商品名
         * serviceIds : 服务支持类型
         * freightPrice : 0
         * merchantId : 商户id
         * price : 0
         * int_last_price : 0
         * productType : 0
         * origin_price : 0
         * sDistPercent : 0.0
         * catDistPercent : 0
         * stock : 0
         * distPercent : 0
         * uuid : 商品sku的id
         * salesVolume : 12
         * visits : 1000
         * type : 0
         * publishTime : 发布时间
         * aucUser : {"productId":"拍品Id","auctionStatus":0}
         * auction : {"status":0,"initPrice":0,"markUp":0,"margin":0,"lastAucPrice":0,"auctionNum":0,"endTime":"拍品倒计时结束时间"}
         */

        public String icon;
        public String name;
        public String serviceIds;
        public int publishStatus;
        /**
         * Declared as Object, so it holds whatever value is stored, and readers must check its
         * runtime type before casting, for example with instanceof Number.
         */
        public Object shopRecStatus;
        public Long freightPrice;
        public String merchantId;
        public Long price;
        public int productType;
        public Long originalPrice;
        /**
         * An int here where ProductListBean uses Long; either way only whole numbers fit.
         */
        public int sDistPercent;
        public int catDistPercent;
        /**
         * stock, distPercent and totalSales are ints and read 0 when absent, so a zero stock
         * cannot be told from a missing one.
         */
        public int stock;
        public int distPercent;
        public String uuid;
        public int totalSales;
        public AucUser aucUser;
        public Auction auction;

        public static class AucUser {
            /**
             * productId : 拍品Id
             * auctionStatus : 0
             */

            public String productId;
            /**
             * An int, so unlike ProductListBean's Long it needs no null check.
             */
            public int auctionStatus;
        }

        public static class Auction {
            /**
             * status : 0
             * initPrice : 0
             * markUp : 0
             * margin : 0
             * lastAucPrice : 0
             * auctionNum : 0
             * endTime : 拍品倒计时结束时间
             */

            public int status;
            /**
             * The prices in Auction are boxed Longs and may be null.
             */
            public Long initPrice;
            public Long markUp;
            public Long margin;
            public Long lastAucPrice;
            public int auctionNum;
            public String endTime;
        }
    }
}
