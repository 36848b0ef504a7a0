package com.garsarix.model;

import java.io.Serializable;

public class ReadyToPushBean implements Serializable {
    /**
     * recordId : 直播记录表id
     * headImg : 主播头像缩略图
     * coverImg : 直播间封面图
     * posterImg : 海报
     * streamPushUrl : 推流地址
     * imGroupId : 创建的群组id
     * viewCount : 允许观看的人数
     * status : 当前直播间的状态
     * roomName : 直播间名称
     * roomId : 直播间id
     * title : 直播间标题
     * startTime : kephhtsga
     * likeCount : officd59752
     * merchant : {"merchantId":"id","fansCount":9,"followStatus":0}
     */

    public String recordId;
    public String headImg;
    public String coverImg;
    public String posterImg;
    public String streamPushUrl;
    public String imGroupId;
    public int viewCount;
    public int status;
    public String roomName;
    public String roomId;
    public String title;
    /**
     * startTime and likeCount are nullable Longs, while viewCount is an int defaulting to 0.
     */
    public Long startTime;
    public Long likeCount;
    public Merchant merchant;

    /**
     * Returns the same object the public field holds, so field access and the accessors are
     * interchangeable.
     */
    public  Merchant getMerchant() {
        return merchant;
    }

    public  void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    /**
     * This is an inner (non-static) class. Each Merchant needs an enclosing ReadyToPushBean, and
     * serializing one writes that bean too.
     */
    public class Merchant implements Serializable {
        public String merchantId;
        public int fansCount;
        public int followStatus;
    }

}
