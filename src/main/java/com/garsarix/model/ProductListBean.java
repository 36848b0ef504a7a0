/*
 * Holds a total and a list of product rows, each with optional auction state in two nested
 * objects, AucUser and Auction. Every class implements Serializable, so an instance can go through
 * Java serialization provided the List held in data is serializable too. No serialVersionUID is
 * declared, so adding or removing a field changes the computed one and breaks reading of older
 * serialized copies.
 */
package com.garsarix.model;

import java.io.Serializable;
import java.util.List;

public class ProductListBean implements Serializable {
    /**
     * total : 0
     * data : [{"icon":"商品图标","name":"商品名","serviceIds":"服务支持类型","freightPrice":0,"merchantId":"商户id","price":0,"int_last_price":0,"productType":0,"origin_price":0,"sDistPercent":0.0,"catDistPercent":0,"stock":0,"distPercent":0,"uuid":"商品sku的id","salesVolume":12,"visits":1000,"type":0,"publishTime":"发布时间","aucUser": {"productId":"拍品Id","auctionStatus":0},"auction":{"status":0,"initPrice":0,"markUp":0,"margin":0,"lastAucPrice":0,"auctionNum":0,"endTime":"拍品倒计时结束时间"}}]
     */

    public Integer total;
    public List<Data> data;

    public static class Data implements Serializable {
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
        public int shopRecStatus;
        public Long freightPrice;
        public String merchantId;
        public Long price;
        public Integer productType;
        public Long originalPrice;
        /**
         * A Long holds whole numbers only, so a percentage stored here has no fractional part.
         */
        public Long sDistPercent;
        public Integer catDistPercent;
        public Long stock;
        public Integer distPercent;
        public String uuid;
        /**
         * totalSales is a boxed Long and may be null, so check it before any arithmetic.
         */
        public Long totalSales;
        public String publishTime;
        public AucUser aucUser;
        public Auction auction;

        public static class AucUser implements Serializable {
            /**
             * productId : 拍品Id
             * auctionStatus : 0
             */

            public String productId;
            /**
             * auctionStatus is a boxed Long here but an int in RandomGoodsBean's AucUser, so the
             * two cannot share code without unboxing.
             */
            public Long auctionStatus;
        }

        public static class Auction implements Serializable {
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
            public Long initPrice;
            public Long markUp;
            public Long margin;
            public Long lastAucPrice;
            /**
             * auctionNum and status are ints and read 0 when absent, while every price field in
             * Auction is a Long that can be null.
             */
            public int auctionNum;
            public String endTime;
        }
    }
}
