/*
 * Share card fields: title, desc, link and image URL, all strings.
 */
package com.garsarix.ui.web.bean;

public class JsShareFriendBean {

    public String title;
    public String desc;
    public String link;
    public String imgUrl;
}
