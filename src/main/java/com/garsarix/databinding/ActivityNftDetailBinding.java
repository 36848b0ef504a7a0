/*
 * Declares the NFT detail binding. It exposes the top bar, back and share images, a refreshable
 * recycler list, a MultiRelativeLayout, and three layouts typed as plain View named buying,
 * reserve and sold out, plus a bindable NftDetailViewModel. Static factories inflate
 * R.layout.activity_nft_detail or bind an existing view. Overloads without a component use
 * DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.nft.viewmodel.NftDetailViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNftDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNftBack;

  @NonNull
  public final ImageView ivNftShare;

  /**
   * Only View is exposed, so code reaching inside these layouts must look up their children or
   * cast.
   */
  @NonNull
  public final View layoutBuying;

  @NonNull
  public final View layoutReserve;

  @NonNull
  public final View layoutSoldOut;

  @NonNull
  public final RecyclerView recyclerDetail;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiRelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView tvNftTitle;

  @Bindable
  protected NftDetailViewModel mViewModel;

  /**
   * Arguments must match this alphabetical field order; the three View parameters and the other
   * same-typed ones would accept a swap without a compile error.
   */
  protected ActivityNftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNftBack, ImageView ivNftShare, View layoutBuying, View layoutReserve,
      View layoutSoldOut, RecyclerView recyclerDetail, SmartRefreshLayout refreshLayout,
      MultiRelativeLayout rlLayout, RelativeLayout rlTopBar, TextView tvNftTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNftBack = ivNftBack;
    this.ivNftShare = ivNftShare;
    this.layoutBuying = layoutBuying;
    this.layoutReserve = layoutReserve;
    this.layoutSoldOut = layoutSoldOut;
    this.recyclerDetail = recyclerDetail;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
    this.rlTopBar = rlTopBar;
    this.tvNftTitle = tvNftTitle;
  }

  /**
   * Left to the implementing class; getViewModel reads mViewModel directly.
   */
  public abstract void setViewModel(@Nullable NftDetailViewModel viewModel);

  @Nullable
  public NftDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNftDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNftDetailBinding>inflateInternal(inflater, R.layout.activity_nft_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNftDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftDetailBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityNftDetailBinding>inflateInternal(inflater, R.layout.activity_nft_detail, null, false, component);
  }

  public static ActivityNftDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNftDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes that origin.
    return (ActivityNftDetailBinding)bind(component, view, R.layout.activity_nft_detail);
  }
}
