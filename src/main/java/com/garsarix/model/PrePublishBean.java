/*
 * Two fields: a primitive needMargin flag and an Integer interval that can be null.
 */
package com.garsarix.model;

public class PrePublishBean {

    /**
     * needMargin :
     * fugiat93f : 提前发商品间隔时长
     */

    public boolean needMargin;
    public Integer fugiat93f;
}
