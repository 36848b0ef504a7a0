/*
 * Declares the binding type for the buyer goods-detail layout. It holds a final reference to each
 * view and keeps the bindable GoodsDetailsBuyerViewModel. Static factories either inflate that
 * layout or bind a view that is already inflated. Each overload without a component argument fills
 * in DataBindingUtil's default component and delegates to the overload that takes one. That
 * overload passes the fixed layout resource to ViewDataBinding. A concrete subclass supplies the
 * views through the constructor and implements setViewModel.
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
import com.garsarix.ui.goods.viewmodel.GoodsDetailsBuyerViewModel;

public abstract class ActivityGoodsDetailsBuyerBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.youth.banner.Banner bannerDetail;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout clGood;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collToolbarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentCl;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivCollect;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.LinearLayout llName;

  @NonNull
  public final android.widget.LinearLayout llPrivateChat;

  @NonNull
  public final androidx.core.widget.NestedScrollView nsvGood;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerDetail;

  @NonNull
  public final com.garsarix.widget.ShapeButton sbBuy;

  @NonNull
  public final android.widget.TextView tvCollect;

  @NonNull
  public final android.widget.TextView tvGoodsName;

  @NonNull
  public final android.widget.TextView tvNowPrice;

  @NonNull
  public final android.widget.TextView tvOldPrice;

  @NonNull
  public final android.widget.TextView tvSales;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * This is written by the subclass's setViewModel and returned by getViewModel. It stays null
   * until a view model is set.
   */
  @Bindable
  protected GoodsDetailsBuyerViewModel mViewModel;

  /**
   * Parameters follow the field names in alphabetical order, from appBarLayout to view. A subclass
   * must pass each view in exactly this order, because the six TextView arguments and three
   * ImageView arguments cannot be told apart by type.
   */
  protected ActivityGoodsDetailsBuyerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      com.youth.banner.Banner bannerDetail, androidx.coordinatorlayout.widget.CoordinatorLayout clGood,
      com.google.android.material.appbar.CollapsingToolbarLayout collToolbarLayout,
      androidx.constraintlayout.widget.ConstraintLayout contentCl, android.widget.ImageView ivBack,
      android.widget.ImageView ivCollect, android.widget.ImageView ivShare, android.widget.LinearLayout llName,
      android.widget.LinearLayout llPrivateChat, androidx.core.widget.NestedScrollView nsvGood,
      androidx.recyclerview.widget.RecyclerView recyclerDetail, com.garsarix.widget.ShapeButton sbBuy,
      android.widget.TextView tvCollect, android.widget.TextView tvGoodsName, android.widget.TextView tvNowPrice,
      android.widget.TextView tvOldPrice, android.widget.TextView tvSales, android.widget.TextView tvTitle,
      View view) {
    // The local field count tells ViewDataBinding how many observable fields this binding watches.
    // The superclass must be initialised before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerDetail = bannerDetail;
    this.clGood = clGood;
    this.collToolbarLayout = collToolbarLayout;
    this.contentCl = contentCl;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.llName = llName;
    this.llPrivateChat = llPrivateChat;
    this.nsvGood = nsvGood;
    this.recyclerDetail = recyclerDetail;
    this.sbBuy = sbBuy;
    this.tvCollect = tvCollect;
    this.tvGoodsName = tvGoodsName;
    this.tvNowPrice = tvNowPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvSales = tvSales;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * This is left to the subclass, which stores the model in mViewModel and decides what to mark
   * for rebinding.
   */
  public abstract void setViewModel(@Nullable GoodsDetailsBuyerViewModel viewModel);

  @Nullable
  public GoodsDetailsBuyerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGoodsDetailsBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // It uses whatever default component DataBindingUtil holds, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailsBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the buyer layout under root, attaching it only when attachToRoot is
    // true, and returns the binding made for it, typed as this class.
    return ViewDataBinding.<ActivityGoodsDetailsBuyerBinding>inflateInternal(inflater, R.layout.activity_goods_details_buyer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailsBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached, so its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailsBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives the same unattached inflation as the overload above, with a
    // caller-chosen component.
    return ViewDataBinding.<ActivityGoodsDetailsBuyerBinding>inflateInternal(inflater, R.layout.activity_goods_details_buyer, null, false, component);
  }

  public static ActivityGoodsDetailsBuyerBinding bind(@NonNull View view) {
    // The view is expected to be the root of an already inflated buyer layout. The default
    // component is supplied as with inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailsBuyerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed along so the view is bound as this layout. The result is cast to
    // this binding type.
    return (ActivityGoodsDetailsBuyerBinding)bind(component, view, R.layout.activity_goods_details_buyer);
  }
}
