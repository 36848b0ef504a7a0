/*
 * Holds one product's detail: identity, media, pricing, stock, sales and state numbers, with an
 * optional ActInfo carrying an activity price and per-user limit. Both classes implement
 * Serializable.
 */
package com.garsarix.model;

import java.io.Serializable;

public class GoodsDetailBean implements Serializable  {

    public String uuid;
    public String name;
    public String icon;
    public String albumPics;
    public String videoLinks;
    public String mobileHtml;
    public String serviceIds;
    public int productType;
    public Long price;
    public Long originalPrice;
    public int stock;
    public int distPercent;
    /**
     * A float beside the int distPercent. Primitives here read 0 when unset, while price and
     * originalPrice are boxed and read null.
     */
    public float sDistPercent;
    public int freightPrice;
    public String merchantId;
    public int collectState;
    public int ownState;
    public int shopRecStatus;
    public int totalSales;
    public int publishStatus;
    public int categoryId;
    public ActInfo actInfo;

    public static class ActInfo implements Serializable {

        public Long actPrice;
        public int perLimit;
    }
}
