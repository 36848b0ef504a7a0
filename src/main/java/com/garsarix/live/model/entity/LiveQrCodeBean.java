/*
 * Response envelope with code, message and traceId; Data matches LiveShareLinkBean.Data plus a
 * qrCodeUrl field.
 */
package com.garsarix.live.model.entity;

public class LiveQrCodeBean {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {

        public String qrCodeUrl;
        public String shareNo;
        public int shareType;
        public String targetId;
        public String subTitle;
        public String shareUrl;
    }
}
