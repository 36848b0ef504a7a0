package com.garsarix.eventbus;

/**
 * Path of the snapshot taken from the live stream as a goods cover; type is the kind of goods
 * (0 one piece, 1 auction, 2 assigned order).
 */
public class LiveCoverOPCallbackEvent {

    public String path;
    public int type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }
}
