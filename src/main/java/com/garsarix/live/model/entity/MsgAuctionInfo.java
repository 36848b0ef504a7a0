package com.garsarix.live.model.entity;

public class MsgAuctionInfo {

    /**
     * iprice : 起拍价/初始价
     * etime : 拍卖结束时间戳
     * lprice : 最高价
     * num : 出价次数
     * incr : 加价幅度
     * delay : 延迟状态:0.未延迟 1.已延迟
     */
    public Long iprice;
    public Long etime;
    public Long lprice;
    /**
     * num and delay default to 0; the Long fields default to null.
     */
    public int num;
    public Long incr;
    public int delay;
    public String _vt;//非业务数据
}
