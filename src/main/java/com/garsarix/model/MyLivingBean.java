package com.garsarix.model;

public class MyLivingBean {

    /**
     * recordId : 直播记录表id
     * headImg : 主播头像缩略图
     * coverImg : 直播间封面图
     * posterImg : 海报
     * streamPushUrl : 推流地址
     * imGroupId : 创建的群组id
     * viewCount : 允许观看的人数
     * status : 当前直播间的状态   1 准备推流 2 直播中  3 暂停直播（暂时不用）5.回放录播模式 （不允许进入直播间）
     * roomName : 直播间名称
     * roomId : 直播间id
     * title : 直播间标题
     */

    public String recordId;
    public String headImg;
    public String coverImg;
    public String posterImg;
    public String streamPushUrl;
    public String imGroupId;
    /**
     * viewCount is a Long and may be null.
     */
    public Long viewCount;
    /**
     * The status list above does not include 0, yet 0 is what an absent key yields.
     */
    public int status;
    public String roomName;
    public String roomId;
    public String title;
}
