/*
 * Declares typed, non-null view handles and a bindable StoreViewModel slot for the activity_store
 * layout. It also provides static factories that inflate or bind that layout through the base
 * ViewDataBinding. A subclass looks the views up and passes them to the protected constructor,
 * whose parameters follow the field names in alphabetical order. Each view is stored once in a
 * final field. Setting the model is left abstract, and getViewModel returns whatever the subclass
 * last stored in mViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.ui.store.viewmodel.StoreViewModel;
import com.garsarix.widget.PileLayout;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.flow.TagFlowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityStoreBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned once in the constructor from a view the subclass found by
   * id. For example, appBarLayout comes from slot 1 (R.id.app_bar_layout) in
   * ActivityStoreBindingImpl.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collToolbar;

  /**
   * A TagFlowLayout from the widget.flow package, filled from slot 24 (R.id.flow_coupon).
   */
  @NonNull
  public final TagFlowLayout flowCoupon;

  @NonNull
  public final ImageView icLiveReady;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLabelLiving;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStoreAuth;

  @NonNull
  public final LinearLayout layoutCoupon;

  /**
   * Typed as a plain View, so only View methods are available without a cast. It is filled from
   * slot 20 (R.id.line).
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llStoreAuth;

  @NonNull
  public final NestedScrollView nScrollView;

  /**
   * A PileLayout, filled from slot 16 (R.id.pile_avatar).
   */
  @NonNull
  public final PileLayout pileAvatar;

  @NonNull
  public final RelativeLayout rlBottomTab;

  @NonNull
  public final RoundRelativeLayout rlComment;

  @NonNull
  public final RoundRelativeLayout rlLive;

  @NonNull
  public final RoundRelativeLayout rlLiveReady;

  @NonNull
  public final RoundRelativeLayout roundRelativeLayout;

  /**
   * Declared as a Button, so only Button methods are reachable through this field. It is filled
   * from slot 26 (R.id.sb_follow).
   */
  @NonNull
  public final Button sbFollow;

  /**
   * A ShapeButton, unlike sbFollow, filled from slot 33 (R.id.sb_watch).
   */
  @NonNull
  public final ShapeButton sbWatch;

  @NonNull
  public final ShapeableImageView sivBg;

  @NonNull
  public final ShapeableImageView sivLiveCover;

  @NonNull
  public final ShapeableImageView sivStore;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The androidx.appcompat Toolbar, filled from slot 36 (R.id.tool_bar).
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAudiCount;

  @NonNull
  public final TextView tvEvaCount;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvLiveDate;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvMargin;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPraisePre;

  @NonNull
  public final TextView tvSLabel;

  @NonNull
  public final TextView tvStoreAuth;

  @NonNull
  public final TextView tvStoreName;

  /**
   * The last constructor argument, filled from slot 41 (R.id.viewPager).
   */
  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected StoreViewModel mViewModel;

  /**
   * The parameters follow the field names alphabetically, not the layout's slot order, so the
   * subclass must cast its slots in this order. If two same-typed views were swapped there, the
   * code would still compile but bind the wrong widget.
   */
  protected ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collToolbar, TagFlowLayout flowCoupon,
      ImageView icLiveReady, ImageView ivBack, ImageView ivLabelLiving, ImageView ivMore,
      ImageView ivShare, ImageView ivStoreAuth, LinearLayout layoutCoupon, View line,
      LinearLayout llChat, LinearLayout llHome, LinearLayout llInfo, LinearLayout llLabel,
      LinearLayout llStoreAuth, NestedScrollView nScrollView, PileLayout pileAvatar,
      RelativeLayout rlBottomTab, RoundRelativeLayout rlComment, RoundRelativeLayout rlLive,
      RoundRelativeLayout rlLiveReady, RoundRelativeLayout roundRelativeLayout, Button sbFollow,
      ShapeButton sbWatch, ShapeableImageView sivBg, ShapeableImageView sivLiveCover,
      ShapeableImageView sivStore, TabLayout tabLayout, Toolbar toolBar, TextView tvAudiCount,
      TextView tvEvaCount, TextView tvEvaluate, TextView tvFans, TextView tvGoodsCount,
      TextView tvLiveDate, TextView tvLiveTitle, TextView tvMargin, TextView tvPraise,
      TextView tvPraisePre, TextView tvSLabel, TextView tvStoreAuth, TextView tvStoreName,
      ViewPager viewPager) {
    // _localFieldCount tells the base class how many observable fields to track, and
    // ActivityStoreBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collToolbar = collToolbar;
    this.flowCoupon = flowCoupon;
    this.icLiveReady = icLiveReady;
    this.ivBack = ivBack;
    this.ivLabelLiving = ivLabelLiving;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.ivStoreAuth = ivStoreAuth;
    this.layoutCoupon = layoutCoupon;
    this.line = line;
    this.llChat = llChat;
    this.llHome = llHome;
    this.llInfo = llInfo;
    this.llLabel = llLabel;
    this.llStoreAuth = llStoreAuth;
    this.nScrollView = nScrollView;
    this.pileAvatar = pileAvatar;
    this.rlBottomTab = rlBottomTab;
    this.rlComment = rlComment;
    this.rlLive = rlLive;
    this.rlLiveReady = rlLiveReady;
    this.roundRelativeLayout = roundRelativeLayout;
    this.sbFollow = sbFollow;
    this.sbWatch = sbWatch;
    this.sivBg = sivBg;
    this.sivLiveCover = sivLiveCover;
    this.sivStore = sivStore;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvAudiCount = tvAudiCount;
    this.tvEvaCount = tvEvaCount;
    this.tvEvaluate = tvEvaluate;
    this.tvFans = tvFans;
    this.tvGoodsCount = tvGoodsCount;
    this.tvLiveDate = tvLiveDate;
    this.tvLiveTitle = tvLiveTitle;
    this.tvMargin = tvMargin;
    this.tvPraise = tvPraise;
    this.tvPraisePre = tvPraisePre;
    this.tvSLabel = tvSLabel;
    this.tvStoreAuth = tvStoreAuth;
    this.tvStoreName = tvStoreName;
    this.viewPager = viewPager;
  }

  /**
   * Implemented in ActivityStoreBindingImpl, where it only stores the model in mViewModel.
   */
  public abstract void setViewModel(@Nullable StoreViewModel viewModel);

  @Nullable
  public StoreViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_store and returns its binding. The view is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is inflated detached and attachToRoot is forced to false.
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, null, false, component);
  }

  public static ActivityStoreBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast takes for granted that the view was inflated from R.layout.activity_store.
    return (ActivityStoreBinding)bind(component, view, R.layout.activity_store);
  }
}
