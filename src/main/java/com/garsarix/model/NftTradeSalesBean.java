/*
 * Holds a paged list of sale summary rows behind an outer code, message and traceId; each DataDTO
 * row gives a minimum and a maximum price, a total count and a tradeType.
 */
package com.garsarix.model;

import java.util.List;

public class NftTradeSalesBean {

    /**
     * code : 200
     * message : 成功
     * traceId : 78f2a7b4-a6b7-4104-9af8-ced5c21e9ebf
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {
        /**
         * total : 2
         * hasNext : false
         */

        public Long total;
        public Boolean hasNext;
        public List<DataDTO> data;

        public static class DataDTO {
            /**
             * minSalePrice : 190000
             * saleRemark : 售卖
             * maxSalePrice : 0
             * name : 开发
             * uuid : 1592098403306426369
             * totalNum : 2
             * tradeType : 3
             */

            public Long minSalePrice;
            public String saleRemark;
            /**
             * Boxed Long like minSalePrice; either can be null, so a price range built from them
             * needs a null check on each end.
             */
            public Long maxSalePrice;
            public String icon;
            public String name;
            public String uuid;
            public Long totalNum;
            public int tradeType;
        }
    }
}
