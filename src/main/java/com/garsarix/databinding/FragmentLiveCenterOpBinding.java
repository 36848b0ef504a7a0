/*
 * Exposes the views of fragment_live_center_op and its LiveCenterOPViewModel to callers. The
 * static inflate and bind methods return a subclass tied to that layout id, and its constructor
 * assigns the four final view fields once. The subclass's setViewModel writes mViewModel, which
 * getViewModel reads back.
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
import com.garsarix.live.viewmodel.LiveCenterOPViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_live_center_op: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentLiveCenterOpBinding extends ViewDataBinding {
  @NonNull
  public final MultiRelativeLayout mrlEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCenterOp;

  @NonNull
  public final ShapeButton sbCreate;

  @Bindable
  protected LiveCenterOPViewModel mViewModel;

  /**
   * View parameters are in alphabetical name order, and the subclass casts its binding slots to
   * fit this order.
   */
  protected FragmentLiveCenterOpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiRelativeLayout mrlEmpty, SmartRefreshLayout refreshLayout, RecyclerView rvCenterOp,
      ShapeButton sbCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mrlEmpty = mrlEmpty;
    this.refreshLayout = refreshLayout;
    this.rvCenterOp = rvCenterOp;
    this.sbCreate = sbCreate;
  }

  public abstract void setViewModel(@Nullable LiveCenterOPViewModel viewModel);

  /**
   * Returns null before any setViewModel call, or after one with null.
   */
  @Nullable
  public LiveCenterOPViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates through inflateInternal with the default binding component. When attachToRoot is
   * false, the parent is used only for layout parameters.
   */
  @NonNull
  public static FragmentLiveCenterOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLiveCenterOpBinding>inflateInternal(inflater, R.layout.fragment_live_center_op, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveCenterOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_live_center_op layout.
   */
  public static FragmentLiveCenterOpBinding bind(@NonNull View view) {
    // The layout id decides which binding class is made, and the cast relies on it being this one.
    return (FragmentLiveCenterOpBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live_center_op);
  }
}
