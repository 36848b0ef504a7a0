package com.garsarix.ui.web.bean;

/**
 * Answer to the H5 page after a share: code 0 shared, 1 failed or cancelled.
 */
public class ShareResultBean {

    public int code;
}
