/*
 * Binds the views of layout activity_login_wx and holds one bindable LoginByWXViewModel. The
 * static inflate and bind methods get the layout's binding from the data binding runtime and cast
 * it to this type. A subclass supplies the located views to the constructor, which stores them in
 * the seven public final fields. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to the matching component-taking overload.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.login.viewmodel.LoginByWXViewModel;

public abstract class ActivityLoginWxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPhoneLogin;

  @NonNull
  public final RelativeLayout rlLoginWx;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvLoginPhone;

  @NonNull
  public final TextView tvLogoLogin;

  @NonNull
  public final TextView tvWx;

  /**
   * Exposed through getViewModel; only the subclass's setViewModel assigns it.
   */
  @Bindable
  protected LoginByWXViewModel mViewModel;

  /**
   * Views are stored as passed, so the subclass controls which located view fills each field;
   * _localFieldCount is how many observables it will register.
   */
  protected ActivityLoginWxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPhoneLogin, RelativeLayout rlLoginWx, TextView tvAgree, TextView tvClose,
      TextView tvLoginPhone, TextView tvLogoLogin, TextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPhoneLogin = cbPhoneLogin;
    this.rlLoginWx = rlLoginWx;
    this.tvAgree = tvAgree;
    this.tvClose = tvClose;
    this.tvLoginPhone = tvLoginPhone;
    this.tvLogoLogin = tvLogoLogin;
    this.tvWx = tvWx;
  }

  /**
   * Abstract so the concrete binding chooses what flagging or rebind follows a model change.
   */
  public abstract void setViewModel(@Nullable LoginByWXViewModel loginByWXViewModel);

  @Nullable
  public LoginByWXViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and is the parent only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login_wx and returns the runtime's binding for
    // it.
    return ViewDataBinding.<ActivityLoginWxBinding>inflateInternal(inflater, R.layout.activity_login_wx, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false leaves the tree unattached.
    return ViewDataBinding.<ActivityLoginWxBinding>inflateInternal(inflater, R.layout.activity_login_wx, null, false, component);
  }

  public static ActivityLoginWxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginWxBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view of this layout; the cast relies on the
    // runtime's type.
    return (ActivityLoginWxBinding)bind(component, view, R.layout.activity_login_wx);
  }
}
