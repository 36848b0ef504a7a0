/*
 * Response envelope carrying share link data: share number, type, target id, subtitle and URL
 * under Data.
 */
package com.garsarix.live.model.entity;

public class LiveShareLinkBean {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {

        public String shareNo;
        public int shareType;
        public String targetId;
        public String subTitle;
        public String shareUrl;
    }
}
