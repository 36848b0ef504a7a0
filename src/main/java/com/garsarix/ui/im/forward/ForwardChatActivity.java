/*
 * Declares an activity subclass whose layout and binding-variable hooks both return 0, so the base
 * class receives no ids.
 */
package com.garsarix.ui.im.forward;

import android.os.Bundle;

import com.garsarix.base.BaseActivity;

/**
 * 消息转发页面
 */

public class ForwardChatActivity extends BaseActivity {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
