package com.garsarix.model;

/**
 * Both flags are primitives, so an absent key reads as false.
 */
public class PreAucInfoBean {

    /**
     * ahead : 是否允许提前发布
     * needMargin : 保证金商品提前几小时可发
     */

    public boolean ahead;
    public boolean needMargin;
}
