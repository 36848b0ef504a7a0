/*
 * Declares the abstract binding type for the activity_recharge layout. It exposes the two
 * payment-choice image views and a bindable view model, and a concrete subclass does the wiring.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.mine.viewmodel.RechargeViewModel;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPayAlipay;

  @NonNull
  public final ImageView ivPayWx;

  /**
   * Set only through the subclass's setViewModel and read back through getViewModel. It may be
   * null.
   */
  @Bindable
  protected RechargeViewModel mViewModel;

  protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPayAlipay, ImageView ivPayWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayAlipay = ivPayAlipay;
    this.ivPayWx = ivPayWx;
  }

  public abstract void setViewModel(@Nullable RechargeViewModel viewModel);

  @Nullable
  public RechargeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. Passing a null root with false
   * gives a detached view tree.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, through the component overload below.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }

  /**
   * The view must be the root of an activity_recharge inflation for the layout-id lookup to
   * produce this binding.
   */
  public static ActivityRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this type's implementation.
    return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
  }
}
