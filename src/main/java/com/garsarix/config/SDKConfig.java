package com.garsarix.config;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

/**
 * Settings of the WeChat mini program that shares and links open, and the IM app id.
 */
public class SDKConfig {

    // 小程序原始id
    public static String getMiniProgramUserName() {
        return "YOUR_MINI_PROGRAM_USER_NAME";
    }

    // 正式版:0 测试版:1 体验版:2
    public static int getMiniProgramType() {
        return WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
    }

    // 腾讯云IM SDKAppID
    public static int getIMSdkAppId() {
        return 0;
    }

    // 兼容低版本的网页链接
    public static String getBaseUrl() {
        return WebConfig.getBaseUrl();
    }
}
