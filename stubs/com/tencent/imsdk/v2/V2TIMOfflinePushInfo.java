// Stand-in for the Tencent IM SDK's V2TIMOfflinePushInfo: the title, text and extra data a message carries for offline pushes.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {

    private String title;
    private String desc;
    private byte[] ext;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public byte[] getExt() {
        return ext;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }
}
