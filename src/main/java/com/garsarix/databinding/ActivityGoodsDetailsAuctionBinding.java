/*
 * Gives typed access to the activity_goods_details_auction layout, the largest view set here. It
 * exposes seventeen id views as final fields: five ImageViews, two LinearLayouts, a RecyclerView,
 * two RelativeLayouts, a RoundRelativeLayout, a ShapeButton and five TextViews. Instances come
 * from inflate or bind, and a GoodsDetailAuctionViewModel is handed in through setViewModel, which
 * a subclass implements. Each field is set once in the constructor and never reassigned.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.goods.viewmodel.GoodsDetailAuctionViewModel;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.ShapeButton;

/**
 * Binding of R.layout.activity_goods_details_auction: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityGoodsDetailsAuctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomFirst;

  @NonNull
  public final ImageView ivBottomSecond;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottomFirst;

  @NonNull
  public final LinearLayout llBottomSecond;

  @NonNull
  public final RecyclerView recyclerDetailAuction;

  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * Typed as the custom RoundRelativeLayout rather than RelativeLayout. A subclass must therefore
   * cast its mapped view to that class, or construction fails with ClassCastException.
   */
  @NonNull
  public final RoundRelativeLayout rlSeller;

  @NonNull
  public final RelativeLayout rlTopBar;

  /**
   * Typed as the custom ShapeButton, so the view with this id in the layout has to be of that
   * class.
   */
  @NonNull
  public final ShapeButton sbConfirm;

  @NonNull
  public final TextView tvBottomFirst;

  @NonNull
  public final TextView tvBottomSecond;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Holds the model last passed to setViewModel; it is null until then, and getViewModel returns
   * it as is.
   */
  @Bindable
  protected GoodsDetailAuctionViewModel mViewModel;

  /**
   * The seventeen view parameters follow the alphabetical order of the field names. Many share a
   * type: five ImageViews, five TextViews and two RelativeLayouts. A caller that swaps two
   * arguments of the same type still compiles but binds each field to the wrong view. For example,
   * exchanging tvLeft and tvRight would leave every later use of tvLeft touching the right-hand
   * text.
   */
  protected ActivityGoodsDetailsAuctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBottomFirst, ImageView ivBottomSecond, ImageView ivRecord,
      ImageView ivShare, LinearLayout llBottomFirst, LinearLayout llBottomSecond,
      RecyclerView recyclerDetailAuction, RelativeLayout rlLayout, RoundRelativeLayout rlSeller,
      RelativeLayout rlTopBar, ShapeButton sbConfirm, TextView tvBottomFirst,
      TextView tvBottomSecond, TextView tvGoodsTitle, TextView tvLeft, TextView tvRight) {
    // The base class must be initialized before the fields are assigned, and Java requires this
    // call first anyway.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBottomFirst = ivBottomFirst;
    this.ivBottomSecond = ivBottomSecond;
    this.ivRecord = ivRecord;
    this.ivShare = ivShare;
    this.llBottomFirst = llBottomFirst;
    this.llBottomSecond = llBottomSecond;
    this.recyclerDetailAuction = recyclerDetailAuction;
    this.rlLayout = rlLayout;
    this.rlSeller = rlSeller;
    this.rlTopBar = rlTopBar;
    this.sbConfirm = sbConfirm;
    this.tvBottomFirst = tvBottomFirst;
    this.tvBottomSecond = tvBottomSecond;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  public abstract void setViewModel(@Nullable GoodsDetailAuctionViewModel viewModel);

  @Nullable
  public GoodsDetailAuctionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGoodsDetailsAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_goods_details_auction and returns the typed binding. The layout id must
    // match this class for the returned object to be of this type.
    return ViewDataBinding.<ActivityGoodsDetailsAuctionBinding>inflateInternal(inflater, R.layout.activity_goods_details_auction, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsDetailsAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root still has to be placed
    // by the caller.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_goods_details_auction layout.
   */
  public static ActivityGoodsDetailsAuctionBinding bind(@NonNull View view) {
    // Looks the binding up for this layout's id on the given view and casts the result to this
    // class.
    return (ActivityGoodsDetailsAuctionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_goods_details_auction);
  }
}
