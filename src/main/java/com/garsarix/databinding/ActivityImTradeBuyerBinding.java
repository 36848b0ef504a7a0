/*
 * Gives the buyer-trade screen's layout a typed binding with public handles on its empty-state
 * container, buyer list and pull-to-refresh wrapper. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_im_trade_buyer. The bind overloads attach
 * to a view tree that already exists. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() and delegate, so callers normally use the shorter forms.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Exposes views only and declares no bindable variable, so nothing is set on this screen from
 * outside.
 */
public abstract class ActivityImTradeBuyerBinding extends ViewDataBinding {
  @NonNull
  public final MultiRelativeLayout mrlEmpty;

  @NonNull
  public final RecyclerView recyclerBuyer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass resolves the views first, and they are stored in final fields that are fixed for
   * the life of the binding.
   */
  protected ActivityImTradeBuyerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiRelativeLayout mrlEmpty, RecyclerView recyclerBuyer,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mrlEmpty = mrlEmpty;
    this.recyclerBuyer = recyclerBuyer;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityImTradeBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImTradeBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is not null, root only provides layout parameters, and
    // the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityImTradeBuyerBinding>inflateInternal(inflater, R.layout.activity_im_trade_buyer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImTradeBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so no parent container is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImTradeBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view gets no layout parameters until it is added somewhere.
    return ViewDataBinding.<ActivityImTradeBuyerBinding>inflateInternal(inflater, R.layout.activity_im_trade_buyer, null, false, component);
  }

  /**
   * Suited to a buyer-trade view that was inflated elsewhere, such as an activity's content view.
   */
  public static ActivityImTradeBuyerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityImTradeBuyerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the matching binding class, and the cast narrows the result to this
    // type.
    return (ActivityImTradeBuyerBinding)bind(component, view, R.layout.activity_im_trade_buyer);
  }
}
