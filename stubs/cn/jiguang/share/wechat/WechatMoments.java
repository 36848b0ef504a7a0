// Stand-in for JShare's WechatMoments platform: a share to the WeChat timeline (Moments).
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class WechatMoments extends Platform {
    public static final String Name = "WechatMoments";
}
