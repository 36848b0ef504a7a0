/*
 * Declares the NFT list screen's view references and a bindable NftListViewModel slot, plus the
 * static entry points that inflate or bind R.layout.activity_nft_list. The inflate and bind
 * overloads without a component delegate to the overloads that take one, passing
 * DataBindingUtil.getDefaultComponent(). setViewModel is left to the subclass, while getViewModel
 * reads the shared mViewModel field, so callers read back whatever the subclass stored there.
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
import com.garsarix.ui.nft.viewmodel.NftListViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNftListBinding extends ViewDataBinding {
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
   * Written by the subclass's setViewModel and read by getViewModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected NftListViewModel mViewModel;

  protected ActivityNftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recyclerList, SmartRefreshLayout refreshLayout,
      MultiRelativeLayout rlLayout, RelativeLayout rlTopBar, TextView tvNftTitle) {
    // Each view argument is kept unchanged in its public final field for the lifetime of the
    // binding.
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
  public abstract void setViewModel(@Nullable NftListViewModel viewModel);

  @Nullable
  public NftListViewModel getViewModel() {
    // Returns null if no model has been set or if null was set.
    return mViewModel;
  }

  @NonNull
  public static ActivityNftListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityNftListBinding>inflateInternal(inflater, R.layout.activity_nft_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no container layout parameters until it is attached.
    return ViewDataBinding.<ActivityNftListBinding>inflateInternal(inflater, R.layout.activity_nft_list, null, false, component);
  }

  public static ActivityNftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNftListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the lookup creates, and the result is cast to this
    // type.
    return (ActivityNftListBinding)bind(component, view, R.layout.activity_nft_list);
  }
}
