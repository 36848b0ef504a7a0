/*
 * Holds a code, with message and trace id typed Object, around DataDTO. DataDTO carries a total
 * and a list of product entries with pricing, stock and sales numbers.
 */
package com.garsarix.model;

import java.util.List;

public class GoodsRecBean {

    public int code;
    public DataDTO data;
    public Object message;
    public Object traceId;

    public static class DataDTO {

        public int total;
        public List<Data> data;

        public static class Data {

            public String uuid;
            public String name;
            public String icon;
            public int productType;
            public Long price;
            public Long originalPrice;
            public int stock;
            public int distPercent;
            public int catDistPercent;
            public float sDistPercent;
            public int shopRecStatus;
            public int totalSales;
            public String serviceIds;
            /**
             * Typed as SearchBean.Data.Auction, not the Auction class nested below, so edits to
             * that nested class do not change what this field holds.
             */
            public SearchBean.Data.Auction auction;

            public static class Auction {
                public int auctionNum;
                public Long endTime;
                public Long initPrice;
                public Long lastAucPrice;
                public Long margin;
                public Long markUp;
                public Long status;

            }
        }
    }
}
