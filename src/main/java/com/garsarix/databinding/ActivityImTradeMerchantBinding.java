/*
 * Gives the merchant-trade screen's layout a typed binding with a tab strip and a paging
 * container, plus a bindable BaseViewModel variable. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_im_trade_merchant. The bind overloads
 * wrap a view tree that is already inflated. Callers read the model through getViewModel, and only
 * the concrete subclass writes it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Pairs two fixed views with one variable that can change at any time through the subclass.
 */
public abstract class ActivityImTradeMerchantBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabOrder;

  @NonNull
  public final ViewPager vpMerchant;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Takes only two views, unlike the list screens, and keeps them in final fields.
   */
  protected ActivityImTradeMerchantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabOrder, ViewPager vpMerchant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabOrder = tabOrder;
    this.vpMerchant = vpMerchant;
  }

  /**
   * The subclass decides what storing a model involves, and setVariable with BR.viewModel calls
   * into it.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Returns the last stored model, or null before any set.
    return mViewModel;
  }

  @NonNull
  public static ActivityImTradeMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImTradeMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters, and the
    // caller adds the returned view to a parent.
    return ViewDataBinding.<ActivityImTradeMerchantBinding>inflateInternal(inflater, R.layout.activity_im_trade_merchant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImTradeMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImTradeMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent container, the root view has no layout parameters until it is added to one.
    return ViewDataBinding.<ActivityImTradeMerchantBinding>inflateInternal(inflater, R.layout.activity_im_trade_merchant, null, false, component);
  }

  /**
   * Suited to an already-inflated merchant-trade view, for example one set as an activity's
   * content.
   */
  public static ActivityImTradeMerchantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityImTradeMerchantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the matching binding class, and the cast narrows the result to this
    // type.
    return (ActivityImTradeMerchantBinding)bind(component, view, R.layout.activity_im_trade_merchant);
  }
}
