/*
 * Holds one product's fields plus an optional Auction with end time, margin, markup, initial price
 * and delay state. Here endTime is a Long, unlike the String endTime in ActivityProductsBean's
 * Auction.
 */
package com.garsarix.model;

public class DraftItemBean {

    public Auction auction;
    public int categoryId;
    public String name;
    public Long originalPrice;
    public Long price;
    public Integer stock;
    public Long distPercent;
    public Long freightPrice;
    public String serviceIds;
    public String albumPics;
    public String videoLinks;
    public String merchantId;
    public Integer productType;
    public String requestId;

    public static class Auction {

        public Long endTime;
        public Long margin;
        public Long markUp;
        public Long initPrice;
        public Integer delayState;
    }
}
