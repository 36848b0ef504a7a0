/*
 * Plain holder for an audience count, vnum, tied to a room.
 */
package com.garsarix.live.model.entity;

/**
 * * 弹幕提示
 */
public class MsgAudiNumInfo {

    public int mt;
    public int vnum;//直播间观众数量
    public String rid;
}
