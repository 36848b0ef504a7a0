/*
 * Single-method callback that receives the page's reply text to a native request.
 */
package com.garsarix.jsbridge;

/**
 * 页面对原生请求的回复
 */
public interface OnBridgeCallback {

    void onCallBack(String data);
}
