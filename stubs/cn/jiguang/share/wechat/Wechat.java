// Stand-in for JShare's Wechat platform: a share to a WeChat chat.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class Wechat extends Platform {
    public static final String Name = "Wechat";
}
