/*
 * Paged response for red packet claim records: a code, message and traceId envelope around Data.
 * Data's total and hasNext describe paging, and its data list holds one Children entry per claim.
 */
package com.garsarix.live.model.entity;

import java.util.List;

/**
 * 直播间红包领取结果
 */
public class LiveRPReceiveBean {

    /**
     * A boxed Long, unlike the int code of other beans, so it can be null and unboxing it
     * unchecked throws.
     */
    public Long code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {

        public Long total;
        public Boolean hasNext;
        public List<Children> data;

        public static class Children {
            /**
             * receiveType : 领取方式 1：手气红包，2：定额红包，3：好友红包
             * status : 订单状态 1：正常，0：失效
             */

            public String redPacketId;
            public Long awardAmount;
            public String uuid;
            public int receiveType;
            public String gmtCreate;
            public String headImg;
            public String shopLogo;
            public String shopName;
            public String nickName;
            public int status;
            public int tag;
            public int awardType;
        }
    }
}
