package com.garsarix.model;

/**
 * Product as returned by product/getMerInfo for editing. Prices are in fen.
 */
public class EditProductBean {

    public String uuid;
    public String name;
    public int categoryId;
    public String albumPics;
    public String videoLinks;
    public String mobileHtml;
    public String serviceIds;
    public long price;
    public long originalPrice;
    public int stock;
    public int distPercent;
    public int freightPrice;
}
