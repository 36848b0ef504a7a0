package com.garsarix.model;

public class TopFlagBean {

    public int code;
    public String message;
    public String traceId;
    /**
     * Row of the list the request was made for, set locally.
     */
    public int position;

    public void setPosition(int position) {
        this.position = position;
    }
}
