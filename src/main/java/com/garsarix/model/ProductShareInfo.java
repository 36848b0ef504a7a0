/*
 * Holds the fields for sharing a product: names, images and prices, with an optional nested
 * Auction that holds price and timing fields. Both classes implement Serializable without a
 * serialVersionUID, so changing the fields alters the computed one.
 */
package com.garsarix.model;

import java.io.Serializable;

public class ProductShareInfo implements Serializable {

    /**
     * productType : 0
     * nowOpPrice : 1
     * ownState : 0
     * originalPrice : 1
     * auction : {"lastPrice":1,"delayState":0,"delayTime":1,"endTime":"2023-03-29 10:33:57","markUp":1,"initPrice":1}
     * goodsName : 华为手机
     */

    public int productType;
    public Long nowOpPrice;
    public String userName;
    public int ownState;
    public Long originalPrice;
    public Auction auction;
    public String pics;
    public String avatar;
    public String goodsName;
    public String shopLogo;

    public static class Auction implements Serializable {
        /**
         * lastPrice : 1
         * delayState : 0
         * delayTime : 1
         * endTime : 2023-03-29 10:33:57
         * markUp : 1
         * initPrice : 1
         */

        public Long lastPrice;
        public int delayState;
        /**
         * delayTime is an int and reads 0 when absent; endTime is a string the caller must parse
         * itself.
         */
        public int delayTime;
        public String endTime;
        public Long markUp;
        public Long initPrice;
    }
}
