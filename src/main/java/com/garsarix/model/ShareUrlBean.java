/*
 * Flat holder for one share link and its identifiers, with no nested types and no behavior.
 */
package com.garsarix.model;

public class ShareUrlBean {

    public String targetId;
    public int shareType;
    public String subTitle;
    public String shareUrl;
    public String shareNo;
}
