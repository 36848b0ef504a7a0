package com.garsarix.live.model.entity;

public class MsgProductInfo {

    /**
     * pt : 商品类型 0 opproductType , 1 aucproductType , 2 happyproductType
     * top : 是否置顶 0取消置顶  1 置顶
     * ps : 是否上架 0：下架，1：上架
     */

    public String uuid;
    public String name;
    public String icon;
    public int pt;
    /**
     * price is boxed and may be null; stock, top and ps default to 0, which reads as off-shelf and
     * unpinned.
     */
    public Long price;
    public int stock;
    public int top;
    public int ps;

    public String _vt;//非业务数据
}
