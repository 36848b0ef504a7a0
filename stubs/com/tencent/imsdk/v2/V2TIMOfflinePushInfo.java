// Stand-in for the Tencent IM SDK's V2TIMOfflinePushInfo: the title and text a message carries for offline pushes.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {

    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
