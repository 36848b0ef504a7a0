/*
 * Carries share details inside a code, message and trace id envelope. The nested Data also
 * implements Serializable, so the whole object, data included, can go through Java serialization.
 */
package com.garsarix.model;

import java.io.Serializable;

public class ShareTokenBean implements Serializable {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data implements Serializable {

        public String shareNo;
        public String channelNo;
        public String title;
        public String subTitle;
        public String shareUrl;
        public int shareType;
        public String picUrl;
        public String icon;
        public int isShowPop;// 是否展示弹窗 1展示 0不展示
    }
}
