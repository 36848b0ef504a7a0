package com.garsarix.model;

/**
 * One page of a goods banner: an image or a video (viewType), built locally from albumPics and
 * videoLinks.
 */
public class BannerDataBean {

    public String imageUrl;
    public int viewType;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
