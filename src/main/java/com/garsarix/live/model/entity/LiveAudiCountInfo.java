/*
 * Plain message holder carrying a room id and its audience count.
 */
package com.garsarix.live.model.entity;

/**
 * * 弹幕提示
 */
public class LiveAudiCountInfo {

    public int msgType;
    public int viewNum;//直播间观众数量
    public String roomId;

}
