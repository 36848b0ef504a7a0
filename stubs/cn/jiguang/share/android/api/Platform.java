// Stand-in for JShare's Platform: the share target handed back to the listener.
package cn.jiguang.share.android.api;

public abstract class Platform {
}
