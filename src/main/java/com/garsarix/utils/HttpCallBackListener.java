/*
 * Callback pair for handing a Bitmap result or the failure's exception back to the caller.
 */
package com.garsarix.utils;

import android.graphics.Bitmap;

/**
 * 利用接口回调来实现将服务器响应的数据传递出来
 */
public interface HttpCallBackListener {

    void onFinish(Bitmap response);

    void onError(Exception e);

}
