/*
 * Read-only holder of four strings: nick, identifier, img and value. With no setters or
 * constructor, only reflection can fill it.
 */
package com.garsarix.model;

public class LiveFollowMsgDesc {
    private String nick;
    private String identifier;
    private String img;
    private String value;

    public String getNick() {
        return nick;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getImg() {
        return img;
    }

    public String getValue() {
        return value;
    }
}
