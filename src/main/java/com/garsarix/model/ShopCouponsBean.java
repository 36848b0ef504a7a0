/*
 * Models one page of shop coupons inside a code, message and trace id envelope. The total and
 * hasNext fields describe paging around the coupon list.
 */
package com.garsarix.model;

import java.util.List;

/**
 * 店铺优惠券列表
 */
public class ShopCouponsBean {

    public int code;
    public String message;
    public String traceId;
    public Data data;
    public static class Data {
        public int total;
        /**
         * Boxed Boolean is null when the response omits it, so test it with Boolean.TRUE.equals
         * rather than unboxing it.
         */
        public Boolean hasNext;
        public List<DataDTO> data;
        public static class DataDTO {
            public String uuid;
            public String name;
            public int grantType;//1满减券，2折扣券，3运费券，4满赠券
            public Long price;
            public String instruction;
            public int takeState;
            public Long minPoint;
            public int perLimit;
            public int duration;
            public String startTime;
            public String endTime;
        }
    }
}
