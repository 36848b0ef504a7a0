/*
 * A LinearLayoutManager with only the context constructor, so it uses the library's default
 * vertical, non-reversed layout.
 */
package com.garsarix.ui.widget.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout.
 */
public class XLinearLayoutManager extends LinearLayoutManager {

    public XLinearLayoutManager(Context context) {
        super(context);
    }
}
