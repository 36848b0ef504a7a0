/*
 * Declares the blind-box detail binding: it exposes the screen's views as public final fields,
 * four of them typed only as View, and holds the bindable view model that subclasses set. Static
 * factories inflate R.layout.activity_nft_blind_box_detail or attach to an existing view.
 * Overloads without a component argument forward to the ones taking DataBindingUtil's default
 * component, and those call the ViewDataBinding helpers.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.nft.viewmodel.NftBlindBoxDetailViewModel;

public abstract class ActivityNftBlindBoxDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.garsarix.widget.CircleImageView civUserAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as plain View, so callers needing a specific layout type must cast it themselves.
   */
  @NonNull
  public final View layoutCancel;

  @NonNull
  public final View layoutCountDown;

  @NonNull
  public final View layoutLock;

  @NonNull
  public final View layoutNormal;

  @NonNull
  public final NestedScrollView nsvNft;

  @NonNull
  public final com.garsarix.widget.RoundRelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView tvAuthTime;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvHashValue;

  @NonNull
  public final TextView tvNftTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTradeValue;

  @NonNull
  public final TextView tvUserName;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, null included.
   */
  @Bindable
  protected NftBlindBoxDetailViewModel mViewModel;

  /**
   * Parameters follow the field names in alphabetical order. The subclass must pass its array
   * slots in exactly this order, because several parameters share the View or TextView type and a
   * swap would still compile.
   */
  protected ActivityNftBlindBoxDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.garsarix.widget.CircleImageView civUserAvatar, ImageView ivBack,
      ImageView ivCover, View layoutCancel, View layoutCountDown, View layoutLock, View layoutNormal,
      NestedScrollView nsvNft, com.garsarix.widget.RoundRelativeLayout rlShare,
      RelativeLayout rlTopBar, TextView tvAuthTime, TextView tvGoodsName, TextView tvHashValue,
      TextView tvNftTitle, TextView tvRight, TextView tvTradeValue, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civUserAvatar = civUserAvatar;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.layoutCancel = layoutCancel;
    this.layoutCountDown = layoutCountDown;
    this.layoutLock = layoutLock;
    this.layoutNormal = layoutNormal;
    this.nsvNft = nsvNft;
    this.rlShare = rlShare;
    this.rlTopBar = rlTopBar;
    this.tvAuthTime = tvAuthTime;
    this.tvGoodsName = tvGoodsName;
    this.tvHashValue = tvHashValue;
    this.tvNftTitle = tvNftTitle;
    this.tvRight = tvRight;
    this.tvTradeValue = tvTradeValue;
    this.tvUserName = tvUserName;
  }

  public abstract void setViewModel(@Nullable NftBlindBoxDetailViewModel viewModel);

  @Nullable
  public NftBlindBoxDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNftBlindBoxDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftBlindBoxDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityNftBlindBoxDetailBinding>inflateInternal(inflater, R.layout.activity_nft_blind_box_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNftBlindBoxDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftBlindBoxDetailBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller adds it.
    return ViewDataBinding.<ActivityNftBlindBoxDetailBinding>inflateInternal(inflater, R.layout.activity_nft_blind_box_detail, null, false, component);
  }

  public static ActivityNftBlindBoxDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNftBlindBoxDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityNftBlindBoxDetailBinding)bind(component, view, R.layout.activity_nft_blind_box_detail);
  }
}
