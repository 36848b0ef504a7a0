/*
 * Plain mutable holder for one message row. Setters store values as given, with no checks and no
 * defaults beyond Java's zero and null.
 */
package com.garsarix.live.component.message;

/**
 * One line of the live room's message list. type picks how ChatMessageListAdapter draws it
 * (0 chat, 1 notice, 2 bid, 3 auction won, 4 paid, 5 buying, 6 paying/share, 8 follow,
 * 10 anchor notice). lastAucPrice is in fen.
 */
public class ChatEntity {

    /**
     * Defaults to 0, the chat kind, when never set.
     */
    private int type;
    private String userId;
    private String grpSendName;
    private String headImg;
    private String content;
    /**
     * Boxed, so it is null when unset, and unboxing it into a long then throws
     * NullPointerException. A value of 1999 fen is 19.99 yuan.
     */
    private Long lastAucPrice;
    /**
     * aucStatus and paySuccess default to 0 when never set.
     */
    private int aucStatus;
    private int paySuccess;
    private int color;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGrpSendName() {
        return grpSendName;
    }

    public void setGrpSendName(String grpSendName) {
        this.grpSendName = grpSendName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getLastAucPrice() {
        return lastAucPrice;
    }

    public void setLastAucPrice(Long lastAucPrice) {
        this.lastAucPrice = lastAucPrice;
    }

    public void setAucStatus(int aucStatus) {
        this.aucStatus = aucStatus;
    }

    public void setPaySuccess(int paySuccess) {
        this.paySuccess = paySuccess;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
