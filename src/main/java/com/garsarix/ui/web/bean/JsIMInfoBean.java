package com.garsarix.ui.web.bean;

/**
 * Message the H5 page asks to send: to is the receiver's IM id, payload.description a JSON
 * JsIMDescBean.
 */
public class JsIMInfoBean {

    public String to;
    public Payload payload;
    public String offLineMsg;

    public static class Payload {

        public String description;
    }
}
