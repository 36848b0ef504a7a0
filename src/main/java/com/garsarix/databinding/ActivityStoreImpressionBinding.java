/*
 * Holds typed references to the views of the store impression layout plus a nullable view model
 * slot, and offers static entry points that inflate that layout or attach to an already inflated
 * view. Each overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one. That overload hands the layout id to the data binding
 * library, which builds ActivityStoreImpressionBindingImpl. The Impl then passes the mapped views
 * into the protected constructor.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.ui.store.viewmodel.StoreImpViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityStoreImpressionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStoreAuth;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llStoreAuth;

  @NonNull
  public final Button sbFollow;

  @NonNull
  public final ShapeableImageView sivStore;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSLabel;

  @NonNull
  public final TextView tvStoreAuth;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel; stays null until a
   * model is set.
   */
  @Bindable
  protected StoreImpViewModel mViewModel;

  /**
   * Arguments are positional, so the views must arrive in exactly this order; the subclass picks
   * each one out of its mapped view array by index before calling here.
   */
  protected ActivityStoreImpressionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStoreAuth, LinearLayout llLabel, LinearLayout llStoreAuth, Button sbFollow,
      ShapeableImageView sivStore, TabLayout tabLayout, TextView tvSLabel, TextView tvStoreAuth,
      TextView tvStoreName, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStoreAuth = ivStoreAuth;
    this.llLabel = llLabel;
    this.llStoreAuth = llStoreAuth;
    this.sbFollow = sbFollow;
    this.sivStore = sivStore;
    this.tabLayout = tabLayout;
    this.tvSLabel = tvSLabel;
    this.tvStoreAuth = tvStoreAuth;
    this.tvStoreName = tvStoreName;
    this.viewPager = viewPager;
  }

  /**
   * ActivityStoreImpressionBindingImpl stores the argument as is, null included.
   */
  public abstract void setViewModel(@Nullable StoreImpViewModel viewModel);

  @Nullable
  public StoreImpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters, and the caller must
   * add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityStoreImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityStoreImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreImpressionBinding>inflateInternal(inflater, R.layout.activity_store_impression, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the root comes back detached, as needed when it is handed
   * to setContentView.
   */
  @NonNull
  public static ActivityStoreImpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityStoreImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreImpressionBinding>inflateInternal(inflater, R.layout.activity_store_impression, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_store_impression layout, because the library
   * resolves the binding by that layout id.
   */
  public static ActivityStoreImpressionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityStoreImpressionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityStoreImpressionBinding)bind(component, view, R.layout.activity_store_impression);
  }
}
