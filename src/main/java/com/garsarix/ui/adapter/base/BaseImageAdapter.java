package com.garsarix.ui.adapter.base;

import android.content.Context;

import java.util.List;

/**
 * Adapter over image addresses; the upload tiles go after the images as footer views.
 */
public abstract class BaseImageAdapter extends MultiRecycleViewAdapter<String> {

    public BaseImageAdapter(Context context, List<String> images) {
        super(context, images);
    }
}
