/*
 * Declares typed view references and a MasterStoreViewModel slot for the master store layout, plus
 * static factories that either inflate activity_master_store or attach to a view already inflated
 * from it. Every inflate and bind overload ends in a ViewDataBinding helper given that same layout
 * resource, and the result is cast to this type. The constructor only stores views a subclass has
 * already located, and setViewModel is left for that subclass.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.ui.store.viewmodel.MasterStoreViewModel;
import com.garsarix.widget.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * ActivityMasterStoreBindingImpl supplies the view lookup and the setViewModel body; code outside
 * works through this abstract type.
 */
public abstract class ActivityMasterStoreBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CircleImageView civShopLogo;

  @NonNull
  public final CollapsingToolbarLayout collToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTopFollow;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopFollow;

  @NonNull
  public final RelativeLayout roundRelativeLayout;

  @NonNull
  public final ShapeableImageView sivBg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvTopFollow;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final TextView tvWorks;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected MasterStoreViewModel mViewModel;

  /**
   * Views must arrive in exactly this order, since the subclass casts its array slots to match;
   * _localFieldCount tells the base how many observable fields it will track.
   */
  protected ActivityMasterStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CircleImageView civShopLogo, CollapsingToolbarLayout collToolbar,
      ImageView ivBack, ImageView ivFollow, ImageView ivShare, ImageView ivTopFollow,
      LinearLayout llFollow, LinearLayout llInfo, LinearLayout llTop, LinearLayout llTopFollow,
      RelativeLayout roundRelativeLayout, ShapeableImageView sivBg, TabLayout tabLayout,
      Toolbar toolBar, TextView tvFans, TextView tvFollow, TextView tvName, TextView tvSubName,
      TextView tvTopFollow, TextView tvTopName, TextView tvWorks, ViewPager viewPager) {
    // The base constructor runs first, so the view fields below are assigned after the binding is
    // attached to the component and root.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.civShopLogo = civShopLogo;
    this.collToolbar = collToolbar;
    this.ivBack = ivBack;
    this.ivFollow = ivFollow;
    this.ivShare = ivShare;
    this.ivTopFollow = ivTopFollow;
    this.llFollow = llFollow;
    this.llInfo = llInfo;
    this.llTop = llTop;
    this.llTopFollow = llTopFollow;
    this.roundRelativeLayout = roundRelativeLayout;
    this.sivBg = sivBg;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
    this.tvTopFollow = tvTopFollow;
    this.tvTopName = tvTopName;
    this.tvWorks = tvWorks;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MasterStoreViewModel viewModel);

  @Nullable
  public MasterStoreViewModel getViewModel() {
    // Returns null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityMasterStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMasterStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityMasterStoreBinding>inflateInternal(inflater, R.layout.activity_master_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMasterStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMasterStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached and the caller must
    // place it, for example with setContentView.
    return ViewDataBinding.<ActivityMasterStoreBinding>inflateInternal(inflater, R.layout.activity_master_store, null, false, component);
  }

  public static ActivityMasterStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMasterStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_master_store; a view from another
    // layout yields a different binding type or none.
    return (ActivityMasterStoreBinding)bind(component, view, R.layout.activity_master_store);
  }
}
