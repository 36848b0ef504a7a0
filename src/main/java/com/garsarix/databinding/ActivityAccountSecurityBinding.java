/*
 * Holds typed, final references to six views of the activity_account_security layout. Static
 * inflate and bind factories create or look up the layout and return the concrete binding. It has
 * no bindable variable, so callers only read its fields. The top bar included by the layout is not
 * exposed here.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivPayPsw;

  @NonNull
  public final ImageView ivStoreAuthMore;

  @NonNull
  public final ImageView ivStorePayMore;

  @NonNull
  public final RelativeLayout rlPersonalAuth;

  @NonNull
  public final TextView tvAuth;

  /**
   * Each argument is stored in the field of the same name, so subclasses must pass views in this
   * order.
   */
  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAuth, ImageView ivPayPsw, ImageView ivStoreAuthMore,
      ImageView ivStorePayMore, RelativeLayout rlPersonalAuth, TextView tvAuth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuth = ivAuth;
    this.ivPayPsw = ivPayPsw;
    this.ivStoreAuthMore = ivStoreAuthMore;
    this.ivStorePayMore = ivStorePayMore;
    this.rlPersonalAuth = rlPersonalAuth;
    this.tvAuth = tvAuth;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root just supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up through the base class by this layout's id and narrows the returned
    // type.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
