/*
 * Declares the typed views of the activity_nft_market_list layout and a bindable
 * NftMarketDetailViewModel slot. Static inflate and bind overloads create an instance for that
 * layout, and those without a component delegate with DataBindingUtil.getDefaultComponent(). The
 * subclass implements setViewModel and writes mViewModel, which getViewModel returns unchanged.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.nft.viewmodel.NftMarketDetailViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNftMarketListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icClose;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiRelativeLayout rlLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNftName;

  @NonNull
  public final TextView tvRemark;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected NftMarketDetailViewModel mViewModel;

  /**
   * The view parameters come in alphabetical field order, so a subclass must cast each bindings
   * slot to the parameter in this position, whatever the slot's number.
   */
  protected ActivityNftMarketListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icClose, RecyclerView recyclerList,
      SmartRefreshLayout refreshLayout, MultiRelativeLayout rlLayout, TextView tvCount,
      TextView tvNftName, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
    this.tvCount = tvCount;
    this.tvNftName = tvNftName;
    this.tvRemark = tvRemark;
  }

  /**
   * Left abstract so the implementing class controls what storing a model triggers.
   */
  public abstract void setViewModel(@Nullable NftMarketDetailViewModel viewModel);

  @Nullable
  public NftMarketDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNftMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, created with the given
    // component.
    return ViewDataBinding.<ActivityNftMarketListBinding>inflateInternal(inflater, R.layout.activity_nft_market_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNftMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree without container layout parameters.
    return ViewDataBinding.<ActivityNftMarketListBinding>inflateInternal(inflater, R.layout.activity_nft_market_list, null, false, component);
  }

  public static ActivityNftMarketListBinding bind(@NonNull View view) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNftMarketListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view, and the result is cast to this type.
    return (ActivityNftMarketListBinding)bind(component, view, R.layout.activity_nft_market_list);
  }
}
