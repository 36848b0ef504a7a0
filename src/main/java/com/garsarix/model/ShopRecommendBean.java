/*
 * Models a paged product recommendation list in an envelope with code, success flag and trace id
 * but no message field. Entries are flat, with no nested auction block.
 */
package com.garsarix.model;

import java.util.List;

public class ShopRecommendBean {

    public Integer code;
    public Boolean success;
    public Data data;
    public String traceId;

    public static class Data {
        public Integer total;
        public Boolean hasNext;
        public List<DataDTO> data;

        public static class DataDTO {
            public String icon;
            public String uuid;
            public String name;
            public Long price;
            public Long originalPrice;//市场价
            public String serviceIds;
            public Integer shopRecStatus;
            public Integer productType;
            public Integer stock;
            public String tags;

            public Long publishTime;
            public Integer totalSales;
            /**
             * Integer here, while the search and recommendation beans use float and the detail
             * bean uses Double. Values can't be copied between them without conversion.
             */
            public Integer sDistPercent;
            public Integer publishStatus;
            public Integer yanFlag;
            public Integer merchantType;
            public String merchantId;

        }
    }
}
