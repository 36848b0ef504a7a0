/*
 * Declares the settings screen binding: two views found by id as final fields, a bindable
 * SettingViewModel, and factories that inflate R.layout.activity_setting or bind an existing root.
 * The concrete subclass fills the fields through the constructor and implements setViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.mine.viewmodel.SettingViewModel;
import com.garsarix.widget.ShapeButton;

/**
 * Binding of R.layout.activity_setting: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCache;

  @NonNull
  public final ShapeButton sbLogOut;

  /**
   * Null until setViewModel is called; the concrete class reads it at the start of each pass.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * The view arguments arrive in alphabetical order of field name, rlCache then sbLogOut.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCache, ShapeButton sbLogOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCache = rlCache;
    this.sbLogOut = sbLogOut;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_setting layout.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    // Casts whatever binding the library returns for this layout id.
    return (ActivitySettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_setting);
  }
}
