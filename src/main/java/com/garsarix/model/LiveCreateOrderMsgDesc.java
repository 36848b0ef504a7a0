/*
 * Read-only holder of nick, identifier and img. With no setters, only reflection can fill it.
 */
package com.garsarix.model;

public class LiveCreateOrderMsgDesc {
    private String nick;
    private String identifier;
    private String img;

    public String getNick() {
        return nick;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getImg() {
        return img;
    }
}
