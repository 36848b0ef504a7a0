/*
 * Serializable holder of the shop details shown when sharing a shop; its counters are primitive
 * ints that read 0 when absent.
 */
package com.garsarix.model;

import java.io.Serializable;

/**
 * 店铺分享信息
 */
public class ShopShareInfo implements Serializable {

    public String shopLogo;
    public String shopName;
    public Long shopMargin;
    public int fans;
    public int goodsCount;
    public int ownShop;
    public String backgroundImg;
}
