package com.garsarix.live.model.entity;

/**
 * * 弹幕提示
 */
public class LiveAucBidInfo {

    public int msgType;
    //用户信息
    public UserInfo userInfo;
    //竞拍信息
    public AucInfo aucInfo;
    public String roomId;
    public String recordId;//竞拍id

    public static class UserInfo {

        public String identifier;
        public String nickName;
        public String headImg;
    }

    public static class AucInfo {
        /**
         * auctionNum : 竞拍次数
         * lastAucPrice : 当前价格
         * endTime : 结束时间戳
         * markUp : 加价幅度
         * delayState : 延迟状态 0.未延迟 1.已延迟
         */

        public int auctionNum;
        /**
         * Boxed Long fields may be null, and unboxing a null one into a long throws
         * NullPointerException, so check before arithmetic.
         */
        public Long lastAucPrice;
        public Long endTime;
        public Long markUp;
        public int delayState;
    }
}
