package com.garsarix.ui.web.bean;

/**
 * Answer to the H5 page: code 0 done, 1 failed.
 */
public class WXH5ResultBean {

    public int code;

    public void setCode(int code) {
        this.code = code;
    }
}
