package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;

/**
 * Binding of R.layout.activity_set_pay_pwd: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivitySetPayPwdBinding extends ViewDataBinding {
  protected ActivitySetPayPwdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySetPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySetPayPwdBinding>inflateInternal(inflater, R.layout.activity_set_pay_pwd, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_set_pay_pwd layout.
   */
  public static ActivitySetPayPwdBinding bind(@NonNull View view) {
    return (ActivitySetPayPwdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_set_pay_pwd);
  }
}
