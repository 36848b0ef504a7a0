/*
 * Holds a code, message and trace id around DataDTO, which pairs a total with a list of product
 * entries. Each entry may nest an Auction with times, prices, bid count and status. Every level
 * implements Serializable, so the whole tree can be serialized.
 */
package com.garsarix.model;

import java.io.Serializable;
import java.util.List;

public class LiveGoodsListBean implements Serializable {

    public int code;
    public String message;
    public DataDTO data;
    public String traceId;

    public static class DataDTO  implements Serializable{

        public int total;
        public List<Data> data;

        public static class Data  implements  Serializable{

            public String uuid;
            public String name;
            public String icon;
            public Long price;
            public Long originalPrice;
            public int stock;
            public Long distPercent;
            /**
             * A Long here, while ActivityProductsBean and GoodsDetailBean hold sDistPercent as a
             * float.
             */
            public Long sDistPercent;
            public Auction auction;
            public Long freightPrice;
            public String merchantId;
            public Long publishStatus;
            public String publishTime;
            public String serviceIds;
            public int shopRecStatus;
            public int productType;
            public Long totalSales;
            public int topFlag;

            public static class Auction  implements Serializable{

                public String productId;
                public String startTime;
                public String endTime;
                public Long initPrice;
                public Long margin;
                public Long markUp;
                public int auctionNum;
                public Long lastAucPrice;
                public int status;
                public int delayState;

                /**
                 * Boxed, so null is possible besides true and false.
                 */
                public Boolean ahead;

            }
        }
    }
}
