/*
 * Declares the view references and a bindable NftMineBoxViewModel slot for the
 * activity_nft_list_blind_box layout, with static factories that inflate the layout or bind an
 * existing view. It exposes the same six views as the NFT list binding but holds a different view
 * model type. The inflate and bind overloads without a component forward to the overloads that
 * take one, passing DataBindingUtil.getDefaultComponent(). Those overloads then reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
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
import com.garsarix.ui.nft.viewmodel.NftMineBoxViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNftListBlindBoxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiRelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView tvNftTitle;

  /**
   * Set only through the subclass's setViewModel and read by getViewModel; it stays null until
   * then.
   */
  @Bindable
  protected NftMineBoxViewModel mViewModel;

  protected ActivityNftListBlindBoxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView recyclerList,
      SmartRefreshLayout refreshLayout, MultiRelativeLayout rlLayout, RelativeLayout rlTopBar,
      TextView tvNftTitle) {
    // The parent receives the component, the root and the observable count; the six views are kept
    // as public fields for the lifetime of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
    this.rlTopBar = rlTopBar;
    this.tvNftTitle = tvNftTitle;
  }

  /**
   * The implementing class decides whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable NftMineBoxViewModel viewModel);

  @Nullable
  public NftMineBoxViewModel getViewModel() {
    // Returns null if nothing has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityNftListBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftListBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNftListBlindBoxBinding>inflateInternal(inflater, R.layout.activity_nft_list_blind_box, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNftListBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftListBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent inflates a detached tree that the caller must place in a container.
    return ViewDataBinding.<ActivityNftListBlindBoxBinding>inflateInternal(inflater, R.layout.activity_nft_list_blind_box, null, false, component);
  }

  public static ActivityNftListBlindBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNftListBlindBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class created for the view; the result is cast to this
    // type.
    return (ActivityNftListBlindBoxBinding)bind(component, view, R.layout.activity_nft_list_blind_box);
  }
}
