package com.garsarix.ui.web.bean;

/**
 * Mini program to open: original id, page path and type (0 release, 1 test, 2 preview).
 */
public class JsCallAppOpenMpBean {

    public String userName;
    public String path;
    public int miniprogramType;
}
