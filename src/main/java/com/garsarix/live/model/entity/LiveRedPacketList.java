/*
 * Paged response listing red packets. The envelope wraps Data, where total and hasNext describe
 * paging and data holds one Children entry per packet, with the same fields as
 * LiveRedPacketInfo.Data.
 */
package com.garsarix.live.model.entity;

import java.util.List;

/**
 * 固定红包列表、手气红包列表
 */
public class LiveRedPacketList {

    /**
     * A Long, unlike the int code in LiveRedPacketInfo, so a missing value stays null.
     */
    public Long code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {

        public Long total;
        /**
         * A Boolean that can be null; using it unchecked in a condition throws on unboxing.
         */
        public Boolean hasNext;
        public List<Children> data;

        public static class Children {

            public int status;
            public int followCount;
            public int receiveExpireSeconds;
            public int privateFansCount;
            public Long refundAmount;
            public int expireSeconds;
            public String payTime;
            public int useRange;
            public int leftCount;
            public Long totalAmount;
            public String expireTime;
            public Long leftAmount;
            public int shareCount;
            public int type;
            public int amountStrategy;
            public String uuid;
            public int receiveRefundStatus;
            public String receiveExpireTime;
            public String merchantId;
            public Long receiveRefundAmount;
            public int totalCount;
        }
    }
}
