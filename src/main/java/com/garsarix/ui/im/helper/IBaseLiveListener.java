/*
 * Hooks that a call module implements. They let notification code tell call-invite messages apart
 * and attach call data to an intent under a given key.
 */
package com.garsarix.ui.im.helper;

import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 音视频通话模块接入时提供：识别来电消息，并给点开通知的 Intent 带上通话信息
 */
public interface IBaseLiveListener {

    boolean isDialingMessage(V2TIMMessage message);

    Intent putCallExtra(Intent intent, String key, V2TIMMessage message);
}
