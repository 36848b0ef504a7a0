/*
 * Declares typed view references and a MasterGalleryViewModel slot for the master view pager
 * layout, plus static factories that inflate activity_master_view_pager or attach to a view
 * already inflated from it. The gallery binding uses the same view model type, so both screens can
 * share one model class. Each factory ends in a ViewDataBinding helper with this layout resource
 * and casts the result; the constructor only stores views that ActivityMasterViewPagerBindingImpl
 * has already located.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.ui.main.viewmodel.MasterGalleryViewModel;

public abstract class ActivityMasterViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llWorks;

  /**
   * rlLayout wraps the pager; tvIndex and tvTotal sit beside it in the shop info area.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlShopInfo;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWorksNum;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected MasterGalleryViewModel mViewModel;

  /**
   * Views must arrive in exactly this order, since the subclass casts its array slots to match;
   * _localFieldCount is how many observable fields the base will track.
   */
  protected ActivityMasterViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBg, LinearLayout llWorks,
      RelativeLayout rlLayout, RelativeLayout rlShopInfo, RelativeLayout rlTopBar, TextView tvFans,
      TextView tvIndex, TextView tvShopName, TextView tvTitle, TextView tvTotal, TextView tvWorksNum,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llWorks = llWorks;
    this.rlLayout = rlLayout;
    this.rlShopInfo = rlShopInfo;
    this.rlTopBar = rlTopBar;
    this.tvFans = tvFans;
    this.tvIndex = tvIndex;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvWorksNum = tvWorksNum;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MasterGalleryViewModel viewModel);

  @Nullable
  public MasterGalleryViewModel getViewModel() {
    // Returns null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityMasterViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMasterViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityMasterViewPagerBinding>inflateInternal(inflater, R.layout.activity_master_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMasterViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMasterViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached and the caller must place
    // it.
    return ViewDataBinding.<ActivityMasterViewPagerBinding>inflateInternal(inflater, R.layout.activity_master_view_pager, null, false, component);
  }

  public static ActivityMasterViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMasterViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_master_view_pager; a view from another
    // layout yields a different binding type or none.
    return (ActivityMasterViewPagerBinding)bind(component, view, R.layout.activity_master_view_pager);
  }
}
