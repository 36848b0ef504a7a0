/*
 * Holds the tab strip and pager of the activity_nft_my_resale layout, plus a view model slot typed
 * as BaseViewModel, so any subclass of that type can be stored. The static inflate overloads and
 * bind go through the library's default component to the concrete subclass, which fills both final
 * fields through the protected constructor and supplies setViewModel.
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
 * Binding of R.layout.activity_nft_my_resale: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityNftMyResaleBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by the subclass setter. It is null until a view model is set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Stores both views exactly as passed, with no null check.
   */
  protected ActivityNftMyResaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the concrete class decides what storing a view model triggers.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNftMyResaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root. With false, root only lends layout params.
    return ViewDataBinding.<ActivityNftMyResaleBinding>inflateInternal(inflater, R.layout.activity_nft_my_resale, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNftMyResaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_nft_my_resale layout.
   */
  public static ActivityNftMyResaleBinding bind(@NonNull View view) {
    // The cast narrows the library's ViewDataBinding result to this type.
    return (ActivityNftMyResaleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_nft_my_resale);
  }
}
