package com.garsarix.live.model.entity;

/**
 * 主播当前红包
 */
public class LiveCurrentRedPacketBean {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {

        public int amountStrategy; //红包数量策略:0-定额 1-随机
        public String uuid;
        /**
         * redPacketInitStatus = 0 ,"待领取"
         * redPacketingStatus = 1,"领取中"
         * redPacketExpiredStatus = 2,"红包过期"
         * redPacketDiscardStatus = 3,"红包废止"
         * redPacketFinishStatus = 4,"红包结束"
         */
        public int status;
        /**
         * Kept as a String, unlike the numeric etime in CreateRedPacketInfo, so it must be parsed
         * before any time comparison.
         */
        public String expireTime;
    }
}
