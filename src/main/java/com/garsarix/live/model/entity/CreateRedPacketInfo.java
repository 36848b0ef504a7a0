/*
 * Plain holder for red packet fields: amount strategy, uuid and claim deadline.
 */
package com.garsarix.live.model.entity;

public class CreateRedPacketInfo {

    public int as; //红包数量策略:0-定额 1-随机
    public String uuid;
    public int s;
    public long etime;//红包领取截止时间戳
    public String _vt;//非业务数据

}
