/*
 * Holds a paged list of auction records behind an outer code, message and traceId. Data holds a
 * total and a list of Datas rows. Each row has product fields plus three nested objects: AucUser;
 * Auction, with markUp, auction count, end time, status and prices; and AucOrder, with an order
 * number, two statuses and operateTimeout. Nothing is derived here; the row's own price fields are
 * boxed, while the nested Auction fields are primitive ints.
 */
package com.garsarix.model;

import java.util.List;

public class RecordAuctionInfo {

    /**
     * code : 200
     * message : 成功
     * data : {"data":[{"auctionPrice":1000,"merchantId":"17e8255e9d2447d6b99a3432a7d241f7","auctionStatus":1,"sDistPercent":0,"catDistPercent":0,"distPercent":0,"auction":{"markUp":300,"auctionNum":6,"endTime":"2023-04-10 23:30:00","status":0,"lastAucPrice":1000,"margin":340,"initPrice":300},"aucOrder":{"orderNo":"订单ID","status":0,"returnStatus":0,"operateTimeout":86456},"icon":"华为mate9.png","name":"新一代华为mate9","productType":1,"stock":60,"price":10000,"uuid":"0860b6fd9af14c10bdad0e5ae13f505e","serviceIds":"1,2,3","totalSales":0,"shopRecStatus":1,"orderId":"订单号"}],"total":1}
     * traceId : ruap4o3w4ueki2e0
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {
        /**
         * data : [{"auctionPrice":1000,"merchantId":"17e8255e9d2447d6b99a3432a7d241f7","auctionStatus":1,"sDistPercent":0,"catDistPercent":0,"distPercent":0,"auction":{"markUp":300,"auctionNum":6,"endTime":"2023-04-10 23:30:00","status":0,"lastAucPrice":1000,"margin":340,"initPrice":300},"aucOrder":{"orderNo":"订单ID","status":0,"returnStatus":0,"operateTimeout":86456},"icon":"华为mate9.png","name":"新一代华为mate9","productType":1,"stock":60,"price":10000,"uuid":"0860b6fd9af14c10bdad0e5ae13f505e","serviceIds":"1,2,3","totalSales":0,"shopRecStatus":1,"orderId":"订单号"}]
         * total : 1
         */

        public int total;
        /**
         * The element type is Datas, not DataDTO as in the sibling beans; callers iterate
         * bean.data.data after null-checking both levels.
         */
        public List<Datas> data;

        public static class Datas {
            /**
             * auctionPrice : 1000
             * merchantId : 17e8255e9d2447d6b99a3432a7d241f7
             * auctionStatus : 1
             * sDistPercent : 0
             * catDistPercent : 0
             * distPercent : 0
             * auction : {"markUp":300,"auctionNum":6,"endTime":"2023-04-10 23:30:00","status":0,"lastAucPrice":1000,"margin":340,"initPrice":300}
             * aucOrder : {"orderNo":"订单ID","status":0,"returnStatus":0,"operateTimeout":86456}
             * icon : 华为mate9.png
             * name : 新一代华为mate9
             * productType : 1
             * stock : 60
             * price : 10000
             * uuid : 0860b6fd9af14c10bdad0e5ae13f505e
             * serviceIds : 1,2,3
             * totalSales : 0
             * shopRecStatus : 1
             * orderId : 订单号
             */

            public Integer originalPrice;
            public Integer freightPrice;
            public AucUser aucUser;
            public String merchantId;
            /**
             * Declared as Object, so readers must test its runtime type before casting.
             */
            public Object shopRecStatus;
            /**
             * A Long, so only whole-number percentages fit; catDistPercent and distPercent beside
             * it are Integer and may also be null.
             */
            public Long sDistPercent;
            public Integer catDistPercent;
            public Integer distPercent;
            public Auction auction;
            public AucOrder aucOrder;
            public String icon;
            public String name;
            public Long productType;
            public Long stock;
            /**
             * price is an Integer, whose maximum is 2147483647, so a larger value cannot be
             * stored, while stock and totalSales use Long.
             */
            public Integer price;
            public String uuid;
            public String serviceIds;
            public Long totalSales;

            public static class AucUser {
                /**
                 * auctionPrice : 1000
                 * orderNo :
                 * auctionStatus : 1
                 */

                public int auctionPrice;
                public String orderNo;
                /**
                 * Primitive int, so an absent status reads as 0.
                 */
                public int auctionStatus;

            }

            public static class Auction {
                /**
                 * markUp : 300
                 * auctionNum : 6
                 * endTime : 2023-04-10 23:30:00
                 * status : 0
                 * lastAucPrice : 1000
                 * margin : 340
                 * initPrice : 300
                 */

                public int markUp;
                public int auctionNum;
                public String endTime;
                public int status;
                /**
                 * All numeric fields in Auction are primitive ints that read 0 when absent, so a
                 * lastAucPrice of 0 cannot be told from a missing one.
                 */
                public int lastAucPrice;
                public int margin;
                public int initPrice;

            }

            public static class AucOrder {
                /**
                 * orderNo : 订单ID
                 * status : 0
                 * returnStatus : 0
                 * operateTimeout : 86456
                 */

                public String orderNo;
                public int status;
                public int returnStatus;
                /**
                 * A long, so values beyond the int range fit; like the other AucOrder numbers it
                 * reads 0 when absent.
                 */
                public long operateTimeout;

            }
        }
    }
}
