/*
 * Response envelope for a single red packet: code, message and traceId around Data, which holds
 * its amounts, counts, expiry times and refund state. Data has exactly the fields of
 * LiveRedPacketList.Data.Children but is a separate class.
 */
package com.garsarix.live.model.entity;

public class LiveRedPacketInfo {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {

        public int status;
        public int followCount;
        public int receiveExpireSeconds;
        public int privateFansCount;
        /**
         * Amounts are boxed Long and may be null, while counts stay primitive ints.
         */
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
