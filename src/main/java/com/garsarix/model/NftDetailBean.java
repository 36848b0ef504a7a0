/*
 * Holds a single item detail behind an outer code, message and traceId. Data mixes stock and price
 * figures, media strings and subscription counters with two nested objects. NftInfo carries type,
 * status, limit and sale time, and MerchantInfo carries the seller's number, name and logo.
 * Nothing is computed here; callers read the public fields and must null-check data, nftInfo and
 * merchantInfo.
 */
package com.garsarix.model;

public class NftDetailBean {

    /**
     * code : 200
     * message : 成功
     * traceId : 4dcf2f0c-3537-40b8-8435-19714104a33b
     */

    
    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {
        /**
         * distPercent : 0
         * stock : 10010
         * name : 纯银和田玉棋子
         * mobileHtml : 电脑端详情
         * merchantId : 3d32a3f0f91f4b2ca0add3f340ecb5b0
         * productType : 0
         * bizSource : 0
         * originalPrice : 999
         * nftInfo : {"nftType":1,"status":0,"limitNum":0,"saleTime":"2023-03-31 15:30:00"}
         * surplus : 10009
         * price : 999
         * uuid : 89f7619ad4954c3cbe98f08c89b7fc3d
         * serviceIds : 7,8,12,18,28,37
         * freightPrice : 100
         * subscribeState : 0
         * subscribeNum : 365
         * shopRecStatus : 0
         */

        public int distPercent;
        /**
         * stock, originalPrice, price and freightPrice are boxed Longs that stay null when absent,
         * while surplus, subscribeNum and the other int fields fall back to 0.
         */
        public Long stock;
        public String icon;
        public String name;
        public String mobileHtml;
        public String merchantId;
        public int productType;
        public int bizSource;
        public String albumPics;
        public Long originalPrice;
        public NftInfo nftInfo;
        public int surplus;
        public Long price;
        public String uuid;
        /**
         * In the sample this is one comma-separated string, so callers split it themselves to get
         * individual ids.
         */
        public String serviceIds;
        public Long freightPrice;
        public MerchantInfo merchantInfo;
        public int subscribeState;
        public int subscribeNum;
        public int shopRecStatus;
        public String videoLinks;

        public static class NftInfo {
            /**
             * nftType : 1
             * status : 0
             * limitNum : 0
             * saleTime : 2023-03-31 15:30:00
             */

            public int nftType;
            public int status;
            public int limitNum;
            public String saleTime;
        }

        public static class MerchantInfo {
            /**
             * merchantNo : 3d32a3f0f91f4b2ca0add3f340ecb5b0
             */

            public String merchantNo;
            public String shopName;
            public String shopLogo;
        }
    }
}
