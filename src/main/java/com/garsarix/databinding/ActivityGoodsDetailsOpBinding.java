/*
 * Declares the binding type for the operator goods-detail layout. It keeps a final reference to
 * each view in that layout, including the top bar, the detail list, the seller block and four
 * bottom action groups. It also holds the bindable GoodsDetailOpViewModel. The static inflate and
 * bind overloads without a component argument pass DataBindingUtil's default component to the
 * overload that takes one. That overload hands the fixed R.layout.activity_goods_details_op to
 * ViewDataBinding. A subclass provides the views through the constructor and implements
 * setViewModel.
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

import com.garsarix.R;
import com.garsarix.ui.goods.viewmodel.GoodsDetailOpViewModel;

public abstract class ActivityGoodsDetailsOpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivBottomFirst;

  @NonNull
  public final android.widget.ImageView ivBottomSecond;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.LinearLayout llBottomBuy;

  @NonNull
  public final android.widget.LinearLayout llBottomFirst;

  @NonNull
  public final android.widget.LinearLayout llBottomSecond;

  @NonNull
  public final android.widget.LinearLayout llBottomShare;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerDetailOp;

  @NonNull
  public final android.widget.RelativeLayout rlLayout;

  @NonNull
  public final com.garsarix.widget.RoundRelativeLayout rlSeller;

  @NonNull
  public final android.widget.RelativeLayout rlTopBar;

  @NonNull
  public final com.garsarix.widget.ShapeButton sbConfirm;

  @NonNull
  public final android.widget.TextView tvBottomBuy;

  @NonNull
  public final android.widget.TextView tvBottomFirst;

  @NonNull
  public final android.widget.TextView tvBottomSecond;

  @NonNull
  public final android.widget.TextView tvBottomShare;

  @NonNull
  public final android.widget.TextView tvGoodsTitle;

  /**
   * This is set by the subclass's setViewModel and returned by getViewModel. It is null until a
   * model is set.
   */
  @Bindable
  protected GoodsDetailOpViewModel mViewModel;

  /**
   * Parameters are ordered by field name, from ivBack to tvGoodsTitle. A subclass must keep this
   * order, since the four LinearLayout and five TextView arguments share types and a swap would
   * compile unnoticed.
   */
  protected ActivityGoodsDetailsOpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack, android.widget.ImageView ivBottomFirst,
      android.widget.ImageView ivBottomSecond, android.widget.ImageView ivShare,
      android.widget.LinearLayout llBottomBuy, android.widget.LinearLayout llBottomFirst,
      android.widget.LinearLayout llBottomSecond, android.widget.LinearLayout llBottomShare,
      androidx.recyclerview.widget.RecyclerView recyclerDetailOp,
      android.widget.RelativeLayout rlLayout, com.garsarix.widget.RoundRelativeLayout rlSeller,
      android.widget.RelativeLayout rlTopBar, com.garsarix.widget.ShapeButton sbConfirm,
      android.widget.TextView tvBottomBuy, android.widget.TextView tvBottomFirst,
      android.widget.TextView tvBottomSecond, android.widget.TextView tvBottomShare,
      android.widget.TextView tvGoodsTitle) {
    // This must run before the fields are assigned. The count tells ViewDataBinding how many
    // observable fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBottomFirst = ivBottomFirst;
    this.ivBottomSecond = ivBottomSecond;
    this.ivShare = ivShare;
    this.llBottomBuy = llBottomBuy;
    this.llBottomFirst = llBottomFirst;
    this.llBottomSecond = llBottomSecond;
    this.llBottomShare = llBottomShare;
    this.recyclerDetailOp = recyclerDetailOp;
    this.rlLayout = rlLayout;
    this.rlSeller = rlSeller;
    this.rlTopBar = rlTopBar;
    this.sbConfirm = sbConfirm;
    this.tvBottomBuy = tvBottomBuy;
    this.tvBottomFirst = tvBottomFirst;
    this.tvBottomSecond = tvBottomSecond;
    this.tvBottomShare = tvBottomShare;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  /**
   * The subclass decides whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable GoodsDetailOpViewModel viewModel);

  @Nullable
  public GoodsDetailOpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGoodsDetailsOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whatever default component DataBindingUtil holds is used, which is null if none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailsOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under root and attached only when attachToRoot is true. The binding
    // created for it is returned as this type.
    return ViewDataBinding.<ActivityGoodsDetailsOpBinding>inflateInternal(inflater, R.layout.activity_goods_details_op, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailsOpBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailsOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root's layout parameters are not resolved against
    // a container.
    return ViewDataBinding.<ActivityGoodsDetailsOpBinding>inflateInternal(inflater, R.layout.activity_goods_details_op, null, false, component);
  }

  public static ActivityGoodsDetailsOpBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated operator layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailsOpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The fixed layout id lets ViewDataBinding build the binding for this layout, which is then
    // cast to this type.
    return (ActivityGoodsDetailsOpBinding)bind(component, view, R.layout.activity_goods_details_op);
  }
}
