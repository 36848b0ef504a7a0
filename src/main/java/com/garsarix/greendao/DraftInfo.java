/*
 * greenDAO entity for one goods draft: each private field is a column, _id is the row key, and
 * plain getters and setters move values in and out. A draft can be built empty and filled through
 * the setters, or built in one call that takes every column. The class also implements
 * Serializable, so a whole draft can travel as one object through Java serialization.
 */
package com.garsarix.greendao;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Goods draft kept on the device. type 0 one piece, 1 auction; prices in fen.
 */
@Entity
public class DraftInfo implements Serializable {

    /**
     * Fixed at 1 so drafts serialized earlier still deserialize after compatible changes to the
     * class; changing it makes those reads fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so a new draft can carry null; with autoincrement the database assigns the key
     * when such a row is inserted.
     */
    @Id(autoincrement = true)
    private Long _id;
    private int type;
    private String name;
    private int categoryId;
    private String categoryName;
    private String albumPics;
    public String videoLink;
    private String mobileHtml;
    private String uuid;
    /**
     * Amounts are long fen: 12.50 yuan is stored as 1250, and a long avoids the int ceiling of
     * 2,147,483,647 fen, about 21.47 million yuan.
     */
    private long price;
    private long originalPrice;
    /**
     * No range check is made here, so a zero or negative stock is stored as given.
     */
    private int stock;
    private long freightPrice;
    private String serviceIds;
    private int disPercent;
    private long initPrice;
    private long markUp;
    private long margin;
    /**
     * Kept as free text; this class neither parses nor checks its format.
     */
    private String endTime;
    private int delayState;

    /**
     * Arguments follow field order exactly. Many neighbours share a type (price and originalPrice
     * are both long, as are initPrice, markUp and margin), so a swapped pair still compiles and
     * silently stores the wrong values.
     */
    public DraftInfo(Long _id, int type, String name, int categoryId, String categoryName, String albumPics, String videoLink, String mobileHtml, String uuid, long price, long originalPrice, int stock, long freightPrice, String serviceIds, int disPercent, long initPrice, long markUp, long margin, String endTime, int delayState) {
        this._id = _id;
        this.type = type;
        this.name = name;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.albumPics = albumPics;
        this.videoLink = videoLink;
        this.mobileHtml = mobileHtml;
        this.uuid = uuid;
        this.price = price;
        this.originalPrice = originalPrice;
        this.stock = stock;
        this.freightPrice = freightPrice;
        this.serviceIds = serviceIds;
        this.disPercent = disPercent;
        this.initPrice = initPrice;
        this.markUp = markUp;
        this.margin = margin;
        this.endTime = endTime;
        this.delayState = delayState;
    }

    /**
     * Leaves _id null, numbers at 0 and strings null until the setters run.
     */
    public DraftInfo() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getAlbumPics() {
        return this.albumPics;
    }

    public void setAlbumPics(String albumPics) {
        this.albumPics = albumPics;
    }

    public String getVideoLink() {
        return this.videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getMobileHtml() {
        return this.mobileHtml;
    }

    public void setMobileHtml(String mobileHtml) {
        this.mobileHtml = mobileHtml;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getPrice() {
        return this.price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getOriginalPrice() {
        return this.originalPrice;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getStock() {
        return this.stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public long getFreightPrice() {
        return this.freightPrice;
    }

    public void setFreightPrice(long freightPrice) {
        this.freightPrice = freightPrice;
    }

    public String getServiceIds() {
        return this.serviceIds;
    }

    public void setServiceIds(String serviceIds) {
        this.serviceIds = serviceIds;
    }

    public int getDisPercent() {
        return this.disPercent;
    }

    public void setDisPercent(int disPercent) {
        this.disPercent = disPercent;
    }

    public long getInitPrice() {
        return this.initPrice;
    }

    public void setInitPrice(long initPrice) {
        this.initPrice = initPrice;
    }

    public long getMarkUp() {
        return this.markUp;
    }

    public void setMarkUp(long markUp) {
        this.markUp = markUp;
    }

    public long getMargin() {
        return this.margin;
    }

    public void setMargin(long margin) {
        this.margin = margin;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDelayState() {
        return this.delayState;
    }

    public void setDelayState(int delayState) {
        this.delayState = delayState;
    }
}
