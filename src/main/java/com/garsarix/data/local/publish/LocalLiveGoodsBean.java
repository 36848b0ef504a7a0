package com.garsarix.data.local.publish;

/**
 * Live-room goods as entered by the anchor, the live twin of LocalProductBean. Prices are in
 * hundredths; price starts as null, the int fields at 0.
 */
public class LocalLiveGoodsBean {
    public String uuid;
    public String name;//商品名称。
    public String icon;//商品图标。
    public Long price;//售价。
    public int productType;//商品类型。
    public int stock;//商品库存。
    public Auction auction;//竞拍商品的额外信息。

    public Auction getAuction() {
        return auction;
    }

    public void setAuction(Auction auction) {
        this.auction = auction;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public static class Auction {
        public Long initPrice;//起拍价。
        public Long markUp;//加价幅度。
        public int aucTime;//拍卖时长。
        public int delayTime;//延时时长。
        public int delayState;//延时拍卖。

        public void setInitPrice(Long initPrice) {
            this.initPrice = initPrice;
        }

        public void setMarkUp(Long markUp) {
            this.markUp = markUp;
        }

        public void setAucTime(int aucTime) {
            this.aucTime = aucTime;
        }

        public void setDelayTime(int delayTime) {
            this.delayTime = delayTime;
        }

        public void setDelayState(int delayState) {
            this.delayState = delayState;
        }
    }
}
