/*
 * Holds poster data with two access styles: goodsType and aucStatus are public fields read
 * directly, and the rest are private with accessors. title has only a setter, and qrCodeUrl and
 * shareUrl only getters, so those two can be filled only reflectively.
 */
package com.garsarix.model;

import java.io.Serializable;

/**
 * What the goods share poster shows. goodsType 1 is an auction, with aucStatus 0 while bidding.
 * price is in fen.
 */
public class ShareInfo implements Serializable {

    /**
     * Both default to 0 until set, so an unset aucStatus reads as bidding.
     */
    public int goodsType;
    public int aucStatus;
    private String targetId;
    private String title;
    private String goodsName;
    private String goodsCover;
    /**
     * Boxed Long, so it is null until set; unboxing it to long without a null check throws
     * NullPointerException.
     */
    private Long price;
    private String entTime;
    private String content;
    private String qrCodeUrl;
    private String shareUrl;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCover() {
        return goodsCover;
    }

    public void setGoodsCover(String goodsCover) {
        this.goodsCover = goodsCover;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public String getEntTime() {
        return entTime;
    }

    public void setEntTime(String entTime) {
        this.entTime = entTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
