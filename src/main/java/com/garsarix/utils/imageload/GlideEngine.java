/*
 * Lazily creates one GlideEngine with double-checked locking; the volatile field lets other
 * threads see only the finished instance.
 */
package com.garsarix.utils.imageload;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image loader handed to the EasyPhotos picker.
 */
public class GlideEngine implements ImageEngine {

    private static volatile GlideEngine instance;

    /**
     * Private so that getInstance is the only way to obtain one.
     */
    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }
}
