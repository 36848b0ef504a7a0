package com.garsarix.eventbus;

/**
 * Result of a WeChat payment: code 0 paid, other values failed or cancelled.
 */
public class WXPayResultEvent {

    public int code;

    public void setCode(int code) {
        this.code = code;
    }
}
