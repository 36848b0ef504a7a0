/*
 * Declares the NFT screen binding: it holds the bottom tab strip and the pager from
 * R.layout.activity_nft and keeps the bindable view model that subclasses set. Static factories
 * either inflate the layout or attach to an existing view. Every factory without a component
 * argument forwards to its overload with the default component from DataBindingUtil.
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

import com.garsarix.R;
import com.garsarix.ui.nft.viewmodel.NftViewModel;
import com.garsarix.widget.NoScrollViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public abstract class ActivityNftBinding extends ViewDataBinding {
  @NonNull
  public final PageNavigationView pageBottomTab;

  @NonNull
  public final NoScrollViewPager viewPager;

  @Bindable
  protected NftViewModel mViewModel;

  /**
   * The views arrive already found and cast by the subclass; this constructor only stores them in
   * the public final fields.
   */
  protected ActivityNftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageNavigationView pageBottomTab, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageBottomTab = pageBottomTab;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable NftViewModel viewModel);

  @Nullable
  public NftViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNftBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityNftBinding>inflateInternal(inflater, R.layout.activity_nft, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityNftBinding>inflateInternal(inflater, R.layout.activity_nft, null, false, component);
  }

  public static ActivityNftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNftBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ActivityNftBinding)bind(component, view, R.layout.activity_nft);
  }
}
