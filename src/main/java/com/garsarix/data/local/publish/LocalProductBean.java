/*
 * A mutable record of one product listing, with a nested Auction record for bid settings that is
 * attached through setAuction. Fields are public and also have getters and setters, so callers can
 * use either path on the same state. The Long money fields (price, freightPrice, originalPrice)
 * start as null on a new instance. Their getters return primitive long, so reading one before it
 * is set throws NullPointerException. Auction's money getters behave differently: initPrice and
 * markUp come back as Long and may be null, while margin comes back as double.
 */
package com.garsarix.data.local.publish;

public class LocalProductBean {
    public String uuid;
    public String name;//商品名称。
    public String icon;//商品图标。
    public Long price;//售价。
    public Long freightPrice;//运费。
    public String serviceIds;//服务id列表。
    public Long originalPrice;//原价。
    public int disPercent;//打折百分比。
    public int productType;//商品类型。
    public int shopRecStatus;//店长推荐。
    public int bizSource;//来源。
    public Auction auction;//竞拍商品的额外信息。
    public int stock;//商品库存。
    public int categoryId;//商品分类ID。
    public String albumPics;//商品相册。
    public String videoLink;//视频链接。
    public String mobileHtml;//移动端详情。
    public String merchantId;//店铺id。

    /**
     * Returns the stored reference, so changes made through it alter this bean's auction data.
     */
    public Auction getAuction() {
        return auction;
    }

    /**
     * Stores the given object as is, with no copy; passing null clears the auction data.
     */
    public void setAuction(Auction auction) {
        this.auction = auction;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getAlbumPics() {
        return albumPics;
    }

    public void setAlbumPics(String albumPics) {
        this.albumPics = albumPics;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getMobileHtml() {
        return mobileHtml;
    }

    public void setMobileHtml(String mobileHtml) {
        this.mobileHtml = mobileHtml;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Unboxes the Long field, so this throws NullPointerException while price is still null, for
     * example on a new bean.
     */
    public long getPrice() {
        return price;
    }

    /**
     * The long argument is autoboxed, so price set through this method is never null; only a
     * direct field write can make it null again.
     */
    public void setPrice(long price) {
        this.price = price;
    }

    /**
     * Unboxes like getPrice, so it fails the same way if freightPrice was never set.
     */
    public long getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(long freightPrice) {
        this.freightPrice = freightPrice;
    }

    public String getServiceIds() {
        return serviceIds;
    }

    public void setServiceIds(String serviceIds) {
        this.serviceIds = serviceIds;
    }

    /**
     * Unboxes like getPrice, so it throws when originalPrice is null.
     */
    public long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getDisPercent() {
        return disPercent;
    }

    public void setDisPercent(int disPercent) {
        this.disPercent = disPercent;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getShopRecStatus() {
        return shopRecStatus;
    }

    public void setShopRecStatus(int shopRecStatus) {
        this.shopRecStatus = shopRecStatus;
    }

    public int getBizSource() {
        return bizSource;
    }

    public void setBizSource(int bizSource) {
        this.bizSource = bizSource;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Being static, an Auction holds no link to an outer bean and can be built on its own before
     * it is attached.
     */
    public static class Auction {
        public Long initPrice;//起拍价。
        public Long markUp;//加价幅度。
        public Long margin;//保证金。
        public String startTime;//开始时间。
        public String endTime;//结束时间。
        public int delayState;//延时拍卖。

        /**
         * Returns the boxed value, so callers get null rather than an exception when no start
         * price is set.
         */
        public Long getInitPrice() {
            return initPrice;
        }

        public void setInitPrice(Long initPrice) {
            this.initPrice = initPrice;
        }

        public Long getMarkUp() {
            return markUp;
        }

        public void setMarkUp(Long markUp) {
            this.markUp = markUp;
        }

        /**
         * Unboxes margin and widens it to double, so a margin of 500 returns 500.0. A null margin
         * throws NullPointerException here.
         */
        public double getMargin() {
            return margin;
        }

        /**
         * Takes a Long, unlike the outer price setters, so null can be stored this way.
         */
        public void setMargin(Long margin) {
            this.margin = margin;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getDelayState() {
            return delayState;
        }

        public void setDelayState(int delayState) {
            this.delayState = delayState;
        }
    }
}
