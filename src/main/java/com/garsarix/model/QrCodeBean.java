/*
 * A flat, Serializable set of share and QR-code fields; shareType and isShowPop are ints that read
 * 0 when absent, and the rest are strings that can be null.
 */
package com.garsarix.model;

import java.io.Serializable;

public class QrCodeBean implements Serializable {
    /**
     * qrCodeUrl : 二维码图片
     */

    public String qrCodeUrl;
    public String shareUrl;
    public String targetId;
    public String shareNo;
    public int shareType;
    public String icon;
    public String title;
    public String subTitle;
    public String maScheme;
    public String channel;
    public String channelNo;
    public String picUrl;
    public int isShowPop;
}
