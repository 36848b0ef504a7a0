/*
 * Holds the order tab strip and pager of the activity_nft_order layout, plus a slot for a
 * BaseViewModel. The static inflate overloads and bind route through the library's default
 * component to the concrete subclass, which fills both final fields through the protected
 * constructor and implements setViewModel.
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
 * Binding of R.layout.activity_nft_order: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityNftOrderBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabOrder;

  @NonNull
  public final ViewPager vpOrder;

  /**
   * Set through the subclass setter and read by getViewModel. It starts null.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Stores both views as given, with no null check.
   */
  protected ActivityNftOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabOrder, ViewPager vpOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabOrder = tabOrder;
    this.vpOrder = vpOrder;
  }

  /**
   * Abstract so the concrete class controls what a new view model triggers.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the tree stays detached.
    return ViewDataBinding.<ActivityNftOrderBinding>inflateInternal(inflater, R.layout.activity_nft_order, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNftOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_nft_order layout.
   */
  public static ActivityNftOrderBinding bind(@NonNull View view) {
    // Narrows the library's result to this binding type.
    return (ActivityNftOrderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_nft_order);
  }
}
