/*
 * Holds direct references to the sixteen views with ids in the activity_nft_my_detail layout, plus
 * a slot for an NftMyDetailViewModel. The static inflate overloads and bind build an instance
 * through the data binding library's default component, which maps the layout id to the concrete
 * subclass. That subclass fills every final view field through the protected constructor and
 * implements setViewModel. The view fields are final, so a caller can keep them for as long as it
 * keeps the binding.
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
import com.garsarix.ui.nft.viewmodel.NftMyDetailViewModel;
import com.garsarix.widget.CircleImageView;

/**
 * Binding of R.layout.activity_nft_my_detail: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityNftMyDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civUserAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  /**
   * The four layout_* views are typed as plain View, so callers can reach only View methods, such
   * as visibility, unless they cast.
   */
  @NonNull
  public final View layoutCancel;

  @NonNull
  public final View layoutLock;

  @NonNull
  public final View layoutNormal;

  @NonNull
  public final View layoutNotPhys;

  @NonNull
  public final NestedScrollView nsvNft;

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

  @Bindable
  protected NftMyDetailViewModel mViewModel;

  protected ActivityNftMyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civUserAvatar, ImageView ivBack, ImageView ivCover, View layoutCancel,
      View layoutLock, View layoutNormal, View layoutNotPhys, NestedScrollView nsvNft,
      RelativeLayout rlTopBar, TextView tvAuthTime, TextView tvGoodsName, TextView tvHashValue,
      TextView tvNftTitle, TextView tvRight, TextView tvTradeValue, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civUserAvatar = civUserAvatar;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.layoutCancel = layoutCancel;
    this.layoutLock = layoutLock;
    this.layoutNormal = layoutNormal;
    this.layoutNotPhys = layoutNotPhys;
    this.nsvNft = nsvNft;
    this.rlTopBar = rlTopBar;
    this.tvAuthTime = tvAuthTime;
    this.tvGoodsName = tvGoodsName;
    this.tvHashValue = tvHashValue;
    this.tvNftTitle = tvNftTitle;
    this.tvRight = tvRight;
    this.tvTradeValue = tvTradeValue;
    this.tvUserName = tvUserName;
  }

  /**
   * Abstract so the subclass decides whether storing a view model also marks the binding dirty or
   * schedules a pass.
   */
  public abstract void setViewModel(@Nullable NftMyDetailViewModel viewModel);

  @Nullable
  public NftMyDetailViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  @NonNull
  public static ActivityNftMyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params and the tree stays detached.
    return ViewDataBinding.<ActivityNftMyDetailBinding>inflateInternal(inflater, R.layout.activity_nft_my_detail, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNftMyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root view's layout_ attributes have no parent to
    // resolve against and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_nft_my_detail layout.
   */
  public static ActivityNftMyDetailBinding bind(@NonNull View view) {
    // The cast is needed because the library's bind returns the base ViewDataBinding type.
    return (ActivityNftMyDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_nft_my_detail);
  }
}
