package com.garsarix.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the data-bound screens: inflates the layout of {@link #initContentView(Bundle)} into
 * {@code binding}, creates {@code viewModel}, binds it as variable {@link #initVariableId()} and
 * carries out the UI requests the view model sends.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected V binding;
    protected VM viewModel;

    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewDataBinding(savedInstanceState);
        if (setImmersive()) {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(android.R.color.white).init();
        }
        registerUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        int layoutId = initContentView(savedInstanceState);
        // 0 means the screen has no layout of its own.
        if (layoutId != 0) {
            binding = DataBindingUtil.setContentView(this, layoutId);
        }
        viewModel = initViewModel();
        if (viewModel == null) {
            Class<? extends BaseViewModel> modelClass = BaseViewModel.class;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class<? extends BaseViewModel>) ((ParameterizedType) type).getActualTypeArguments()[1];
            }
            viewModel = (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(modelClass);
        }
        if (binding != null) {
            binding.setVariable(initVariableId(), viewModel);
            binding.setLifecycleOwner(this);
        }
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uiChange = viewModel.getUIChange();
        uiChange.showDialogEvent.observe(this, title -> showDialog(title));
        uiChange.dismissDialogEvent.observe(this, v -> dismissDialog());
        uiChange.startActivityEvent.observe(this, request -> startActivity(request.clz, request.bundle));
        uiChange.finishEvent.observe(this, v -> finish());
    }

    public void showDialog(String title) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(title);
        mLoadingDialog.show();
    }

    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    /**
     * Returns the screen's view model; null lets the base create the type argument VM through an
     * AndroidViewModelFactory, so VM needs an (Application) constructor then.
     */
    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    /**
     * Whether the base sets the default status bar (white, dark text); screens that style the bar
     * themselves return false.
     */
    protected boolean setImmersive() {
        return true;
    }
}
