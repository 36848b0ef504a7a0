package com.garsarix.model;

/**
 * Envelope of the answers that carry no object: data is a plain value (an order number, a text)
 * or null. position and status are set locally by the view models for the list row they act on.
 */
public class CommonBean {

    public int code;
    public String message;
    public String data;
    public String traceId;
    public int position;
    public int status;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
