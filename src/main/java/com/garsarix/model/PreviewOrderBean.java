/*
 * Holds an order preview: top-level amounts as boxed Longs, the chosen quantity, a ProductInfo
 * with its own ActInfo, a list of DiscountList entries, a list of SkuAttributes name and value
 * pairs and a delivery Address. Nothing is summed or checked here; the amounts are stored as
 * given, so a caller that adds them up must null-check each one first.
 */
package com.garsarix.model;

import java.util.List;

public class PreviewOrderBean {

    /**
     * productInfo : {"icon":"文件id","name":"递四方","originalPrice":1,"freightPrice":0,"serviceIds":"1,2,3","shopRecStatus":1,"actInfo":{"perLimit":0,"actPrice":0,"feature":"集团"},"totalSales":6,"price":1,"merchantId":"123456","stock":20,"distPercent":11,"productType":0}
     * discountList : [{"objName":"满1000-5优惠","objId":"扣减记录的对象id","discountAmount":500,"objType":2},{"objName":"满5500 减少1000","objId":"扣减记录的对象id","discountAmount":1000,"objType":4}]
     * userAmount : 1000
     * productAmount : 1000
     * payAmount : 9500
     * freightAmount : 1000
     * skuAttributes : [{"name":"红色","value":"全新"}]
     * totalAmount : 10000
     */

    public ProductInfo productInfo;
    /**
     * Every amount at this level is a boxed Long, so any of them can be null, and unboxing null in
     * arithmetic throws NullPointerException.
     */
    public Long userAmount;
    public Long maxRedPacketAmount;
    public Long productAmount;
    public Long payAmount;
    public Long freightAmount;
    public String merchantName;
    public Long totalAmount;
    /**
     * Boxed Integer: null when absent, so quantity math needs a null check.
     */
    public Integer productQuantity;
    public Long userRedPacketAmount;
    /**
     * A caller summing discountAmount over this list, for example 500 plus 1000 from the sample
     * for 1500, must handle a null list and null amounts separately.
     */
    public List<DiscountList> discountList;
    public List<SkuAttributes> skuAttributes;
    public Address address;

    public static class ProductInfo {
        /**
         * icon : 文件id
         * name : 递四方
         * originalPrice : 1
         * freightPrice : 0
         * serviceIds : 1,2,3
         * shopRecStatus : 1
         * actInfo : {"perLimit":0,"actPrice":0,"feature":"集团"}
         * totalSales : 6
         * price : 1
         * merchantId : 123456
         * stock : 20
         * distPercent : 11
         * productType : 0
         */

        public String icon;
        public String name;
        public String uuid;
        public Long originalPrice;
        public Long freightPrice;
        public String serviceIds;
        /**
         * The ProductInfo numbers are boxed Integer or Long and may be null, unlike perLimit and
         * objType, which are primitive ints.
         */
        public Integer shopRecStatus;
        public ActInfo actInfo;
        public Integer totalSales;
        public Long price;
        public String merchantId;
        public Integer stock;
        public Integer distPercent;
        public Integer productType;

        public static class ActInfo {
            /**
             * perLimit : 0
             * actPrice : 0
             * feature : 集团
             */

            public int perLimit;
            public Long actPrice;
            public String feature;
        }
    }

    public static class DiscountList {
        /**
         * objName : 满1000-5优惠
         * objId : 扣减记录的对象id
         * discountAmount : 500
         * objType : 2
         */

        public String objName;
        public String objId;
        public Long discountAmount;
        public int objType;
    }

    public static class SkuAttributes {
        /**
         * name : 红色
         * value : 全新
         */

        public String name;
        public String value;
    }
    public static class Address {

        /**
         * addressNo : 收货地址唯一id
         * city : 城市
         * detailAddress : 详细地址
         * district : 区域
         * isDefault : 是否是默认地址
         * mobile : 电话
         * name : 姓名
         * province : 地区1
         * userNo : userId
         */

        public String addressNo;
        public String city;
        public String detailAddress;
        public String district;
        /**
         * Boxed Boolean, so an absent flag is null, not false; test it with Boolean.TRUE.equals.
         */
        public Boolean isDefault;
        public String mobile;
        public String name;
        public String province;
        public String userNo;
    }
}
