/*
 * Plain message holder for a paid auction order, linking order id and auction record id to the
 * paying user and room.
 */
package com.garsarix.live.model.entity;

/**
 * * 弹幕提示
 */
public class LivePaySuccessInfo {

    public String orderId;//拍卖订单id
    public String recordId;//竞拍id
    public int msgType;
    //用户信息
    public UserInfo userInfo;
    public String roomId;

    public static class UserInfo {

        public String identifier;
        public String nickName;
        public String headImg;
    }
}
