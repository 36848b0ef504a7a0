/*
 * Holds a paged list of search rows behind an outer code, message and traceId. Each DataDTO row
 * has stock, price, identifiers and counters plus nested NftInfo and MerchantInfo objects. It
 * matches NftInSaleBean, except that its counters and NftInfo fields are ints where that class
 * uses Long.
 */
package com.garsarix.model;

import java.util.List;

public class NftSearchBean {


    /**
     * code : 200
     * message : 成功
     * traceId : 5c655fcb8687447d
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {
        /**
         * total : 1
         * hasNext : false
         */

        public int total;
        /**
         * Boxed Boolean, null when absent, so unboxing it directly can throw NullPointerException.
         */
        public Boolean hasNext;
        public List<DataDTO> data;

        public static class DataDTO {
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
             * int, so a missing count reads as 0 and cannot be told from a real 0.
             */
            public int subscribeNum;
            public int surplus;

            public static class NftInfo {
                /**
                 * nftType : 1
                 * status : 0
                 * limitNum : 1
                 * saleTime : 2022-11-23 00:00:00
                 */

                public int nftType;
                /**
                 * A primitive int like nftType and limitNum, so comparisons need no null check,
                 * but 0 also stands for absent.
                 */
                public int status;
                public int limitNum;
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
}
