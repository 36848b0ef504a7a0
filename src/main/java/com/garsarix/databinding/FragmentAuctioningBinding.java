/*
 * Typed access to the views of the fragment_auctioning layout, plus its AuctioningViewModel
 * variable. An instance comes from inflate or bind, through which the data binding runtime creates
 * the concrete subclass. That subclass's constructor passes the five views. The view model is
 * written through the abstract setViewModel and read through getViewModel, which returns null
 * until a value is set.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.mine.viewmodel.AuctioningViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_auctioning: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentAuctioningBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAuction;

  @NonNull
  public final MultiRelativeLayout mrlEmpty;

  @NonNull
  public final RecyclerView recyclerAuctioning;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeButton sbPublish;

  @Bindable
  protected AuctioningViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views come in
   * already cast.
   */
  protected FragmentAuctioningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAuction, MultiRelativeLayout mrlEmpty, RecyclerView recyclerAuctioning,
      SmartRefreshLayout refreshLayout, ShapeButton sbPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAuction = llAuction;
    this.mrlEmpty = mrlEmpty;
    this.recyclerAuctioning = recyclerAuctioning;
    this.refreshLayout = refreshLayout;
    this.sbPublish = sbPublish;
  }

  public abstract void setViewModel(@Nullable AuctioningViewModel viewModel);

  @Nullable
  public AuctioningViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAuctioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAuctioningBinding>inflateInternal(inflater, R.layout.fragment_auctioning, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAuctioningBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back unattached, and its layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_auctioning layout.
   */
  public static FragmentAuctioningBinding bind(@NonNull View view) {
    // The layout id selects which concrete binding class the runtime builds for the view.
    return (FragmentAuctioningBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auctioning);
  }
}
