/*
 * Models a product detail response with price, stock and media fields. It also holds a list of
 * SKUs, each with name/value attributes, an optional activity price block and attribute groups.
 * All nested classes implement Serializable, so the bean can pass whole through Java
 * serialization.
 */
package com.garsarix.model;

import java.io.Serializable;
import java.util.List;

public class WorksDetailBean implements Serializable {

    public Data data;
    public int code;
    public String message;
    public String traceId;

    public static class Data implements Serializable {

        public String name;
        public String serviceIds;
        public Long originalPrice;
        public Long price;
        public String icon;
        public Long totalSales;
        public String tags;
        public Integer shopRecStatus;
        public Integer stock;
        /**
         * publishStatus and bizSource are boxed Long, not Integer like the other status fields.
         * publishStatus.equals(1) is false even when the value is 1, because an Integer never
         * equals a Long.
         */
        public Long publishStatus;
        public Long bizSource;
        public Long categoryId;
        public Integer collectState;
        public Integer ownState;
        public Integer merchantType;
        public Integer productType;
        public Integer freightPrice;
        public String albumPics;
        public String videoLinks;
        public String explainIds;
        public String merchantId;
        public List<SkuList> skuList;
        public ActInfo actInfo;
        /**
         * Double here, against float or Integer for the same name in the list beans, so copying
         * needs a conversion.
         */
        public Double sDistPercent;
        public Integer distPercent;
        public String mobileHtml;
        public String uuid;
        public List<AttrList> attrList;

        public static class SkuList implements Serializable {
            public String pic;
            public Long price;
            public Long originalPrice;
            public String skuCode;
            /**
             * Per-SKU stock is a primitive int defaulting to 0, while the product-level stock
             * above is a boxed Integer that can be null.
             */
            public int stock;
            public Long sort;
            public String productId;
            public Long totalSales;
            public List<SkuAttributes> skuAttributes;
            public static class SkuAttributes implements Serializable {
                public String name;
                public String value;
            }
        }

        public static class ActInfo implements Serializable {
            /**
             * Both values are boxed and null when absent; the whole block is null when the product
             * has no activity.
             */
            public Long actPrice;
            public Long perLimit;
        }

        public static class AttrList implements Serializable {

            public String name;
            /**
             * One attribute group: a name with its list of possible values, null when the response
             * omits it.
             */
            public List<String> values;
        }
    }
}
