/*
 * Describes one page of search results: a total count plus a list of product entries. Each entry
 * can carry nested auction and live-stream blocks. Those blocks are plain holders with no checks.
 */
package com.garsarix.model;

import java.util.List;

public class SearchBean {

    public int total;
    public List<Data> data;

    public static class Data {
        /**
         * Prices are boxed Long, so an absent value stays null instead of 0, unlike the int
         * counters beside them.
         */
        public Long price;
        public String icon;
        public String uuid;
        public String name;
        public String tags;
        public int merchantType;
        public int productType;
        /**
         * Null when the entry has no auction data, so read it only after a null check.
         */
        public Auction auction;
        public Long originalPrice;
        public int totalSales;
        public String serviceIds;
        public int shopRecStatus;
        /**
         * The three share percentages use different types, float here and int for the next two.
         * Mixing them needs an explicit conversion.
         */
        public float sDistPercent;//配置的分享百分比
        public int catDistPercent;//二级分类默认的百分比
        public int distPercent;//可分享赚收益计算结果
        public int stock;
        public int yanFlag;
        public Live live;


        public static class Auction {

            public Long endTime;
            public int status;
            public Long initPrice;
            public int auctionNum;
            public Long lastAucPrice;
            public Long margin;
            public Long markUp;
        }

        public static class Live {

            public String headImg;
            public String coverImg;
            public String roomId;
            public String recordId;
            public int status;
            public String title;
            public String posterImg;
            public String roomName;
            public int viewCount;
        }


    }
}
