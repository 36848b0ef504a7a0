/*
 * Declares the nickname editing screen; it only supplies the layout and the binding id of its
 * viewModel variable, and leaves the behaviour to SetNicknameViewModel and the layout bindings.
 */
package com.garsarix.ui.mine.activity;

import android.os.Bundle;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivitySetNicknameBinding;
import com.garsarix.ui.mine.viewmodel.SetNicknameViewModel;

/**
 *
 *  设置/修改昵称页面
 */
public class SetNicknameActivity extends BaseActivity<ActivitySetNicknameBinding, SetNicknameViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_nickname;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
