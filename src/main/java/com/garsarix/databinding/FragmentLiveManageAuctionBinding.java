/*
 * Declares the four views of fragment_live_manage_auction and its LiveManageAucViewModel for code
 * holding the binding. The inflate and bind methods return a subclass for that layout id, and its
 * constructor fills the final view fields once. Its setViewModel writes mViewModel for
 * getViewModel to return.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.live.viewmodel.LiveManageAucViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_live_manage_auction: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentLiveManageAuctionBinding extends ViewDataBinding {
  @NonNull
  public final MultiRelativeLayout mrlEmpty;

  @NonNull
  public final RecyclerView recyclerLiveAuc;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeButton sbCreate;

  @Bindable
  protected LiveManageAucViewModel mViewModel;

  /**
   * Views arrive in alphabetical field order, which puts recyclerLiveAuc before refreshLayout, so
   * the subclass casts its slots 3 and 2 in that order.
   */
  protected FragmentLiveManageAuctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiRelativeLayout mrlEmpty, RecyclerView recyclerLiveAuc, SmartRefreshLayout refreshLayout,
      ShapeButton sbCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mrlEmpty = mrlEmpty;
    this.recyclerLiveAuc = recyclerLiveAuc;
    this.refreshLayout = refreshLayout;
    this.sbCreate = sbCreate;
  }

  public abstract void setViewModel(@Nullable LiveManageAucViewModel viewModel);

  /**
   * Returns null until setViewModel stores a model.
   */
  @Nullable
  public LiveManageAucViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * inflateInternal inflates the layout with the default binding component. With attachToRoot
   * false, the parent is used only to build layout parameters.
   */
  @NonNull
  public static FragmentLiveManageAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLiveManageAuctionBinding>inflateInternal(inflater, R.layout.fragment_live_manage_auction, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveManageAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_live_manage_auction layout.
   */
  public static FragmentLiveManageAuctionBinding bind(@NonNull View view) {
    // Expects a root inflated from fragment_live_manage_auction, since the binding made for that
    // id is cast to this type.
    return (FragmentLiveManageAuctionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live_manage_auction);
  }
}
