/*
 * Declares the NFT circulation screen binding: a tab layout and a view pager from
 * R.layout.activity_nft_circulation, plus a bindable view model typed as BaseViewModel. The static
 * inflate and bind factories lead to ViewDataBinding's inflateInternal and bind. Overloads without
 * a component supply DataBindingUtil's default component.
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

public abstract class ActivityNftCirculationBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabOrder;

  @NonNull
  public final ViewPager vpOrder;

  /**
   * Typed as BaseViewModel, so any subclass of it can be bound; callers needing a specific type
   * must cast the value from getViewModel.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Stores the views in the order given; the subclass passes slot 1 as tabOrder and slot 2 as
   * vpOrder.
   */
  protected ActivityNftCirculationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabOrder, ViewPager vpOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabOrder = tabOrder;
    this.vpOrder = vpOrder;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNftCirculationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftCirculationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNftCirculationBinding>inflateInternal(inflater, R.layout.activity_nft_circulation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNftCirculationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftCirculationBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root unattached.
    return ViewDataBinding.<ActivityNftCirculationBinding>inflateInternal(inflater, R.layout.activity_nft_circulation, null, false, component);
  }

  public static ActivityNftCirculationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNftCirculationBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view of this layout instead of inflating one, and casts the result to
    // this type.
    return (ActivityNftCirculationBinding)bind(component, view, R.layout.activity_nft_circulation);
  }
}
