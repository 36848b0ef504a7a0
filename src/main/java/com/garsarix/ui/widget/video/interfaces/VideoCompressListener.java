package com.garsarix.ui.widget.video.interfaces;

/**
 * 视频压缩结果：先 onSuccess 或 onFailure，再 onFinish
 */
public interface VideoCompressListener {

    void onSuccess(String message);

    void onFailure(String message);

    void onFinish();
}
