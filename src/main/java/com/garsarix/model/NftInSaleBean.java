/*
 * Holds one sale listing behind an outer code, message and traceId. Data gives stock, price,
 * surplus and subscribeNum plus nested NftInfo and MerchantInfo objects.
 */
package com.garsarix.model;

public class NftInSaleBean {

    /**
     * code : 200
     * message : 成功
     * traceId : a998bdf959fb4a54
     */

    public Long code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {
        /**
         * distPercent : 1
         * stock : 2
         * name : 优惠券
         * merchantId : 62777711
         * originalPrice : 10
         * nftInfo : {"nftType":1,"status":0,"limitNum":1,"saleTime":"2022-11-23 00:00:00"}
         * surplus : 0
         * price : 5
         * uuid : 1593648470574460928
         * serviceIds : 1,2,3
         * freightPrice : 1
         * subscribeNum : 1
         */

        public Long stock;
        public String icon;
        public String name;
        public String merchantId;
        public NftInfo nftInfo;
        public Long price;
        public String uuid;
        public MerchantInfo merchantInfo;
        /**
         * Unlike the matching fields in NftSearchBean's rows, subscribeNum and surplus here are
         * boxed Longs, so they can be null and need a check before arithmetic.
         */
        public Long subscribeNum;
        public Long surplus;
        public static class NftInfo {
            /**
             * nftType : 1
             * status : 0
             * limitNum : 1
             * saleTime : 2022-11-23 00:00:00
             */

            public Long nftType;
            /**
             * status, like nftType and limitNum, is a boxed Long; comparing two of them with ==
             * tests identity, so use equals, or unbox after a null check.
             */
            public Long status;
            public Long limitNum;
            public String saleTime;
        }

        public static class MerchantInfo {
            /**
             * merchantNo : 4
             */

            public String merchantNo;
            public String shopName;
            public String shopLogo;
        }
    }
}
