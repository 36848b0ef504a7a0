/*
 * Mini program share fields: title, path, hdImageData and miniprogramType.
 */
package com.garsarix.ui.web.bean;

public class ShareMiniInfoBean {

    public String title;
    public String path;
    public String hdImageData;
    public int miniprogramType;
}
