/*
 * Typed handle for the activity_order_settle_auction layout: sixteen final view fields, namely an
 * ImageView, a RelativeLayout, a ShapeButton, a ShapeableImageView and twelve TextViews, each set
 * once by the constructor. Unlike the other bindings here it declares no view-model variable and
 * no setter, so nothing is bound through a variable. Inflation and bind go through ViewDataBinding
 * with this layout id and the default DataBindingComponent.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.widget.ShapeButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of R.layout.activity_order_settle_auction: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityOrderSettleAuctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStoreAddress;

  @NonNull
  public final RelativeLayout rlUserAddress;

  @NonNull
  public final ShapeButton sbBuy;

  /**
   * ShapeableImageView comes from the Material Components library rather than the platform widget
   * set.
   */
  @NonNull
  public final ShapeableImageView sivGoods;

  /**
   * Named tv as it stands; like the others it is a final reference to a view in this layout.
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Views arrive in the order the fields are declared, and the concrete binding supplies them
   * already typed.
   */
  protected ActivityOrderSettleAuctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStoreAddress, RelativeLayout rlUserAddress, ShapeButton sbBuy,
      ShapeableImageView sivGoods, TextView tv, TextView tvAddAddress, TextView tvAmount,
      TextView tvCount, TextView tvDownTime, TextView tvFreight, TextView tvOrderType,
      TextView tvPiece, TextView tvTotalPrice, TextView tvUserAddress, TextView tvUserName,
      TextView tvUserPhone) {
    // The base constructor runs first with the component, root and local field count; only after
    // that are the sixteen view references stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStoreAddress = ivStoreAddress;
    this.rlUserAddress = rlUserAddress;
    this.sbBuy = sbBuy;
    this.sivGoods = sivGoods;
    this.tv = tv;
    this.tvAddAddress = tvAddAddress;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvDownTime = tvDownTime;
    this.tvFreight = tvFreight;
    this.tvOrderType = tvOrderType;
    this.tvPiece = tvPiece;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUserAddress = tvUserAddress;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @NonNull
  public static ActivityOrderSettleAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivityOrderSettleAuctionBinding>inflateInternal(inflater, R.layout.activity_order_settle_auction, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderSettleAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_order_settle_auction layout.
   */
  public static ActivityOrderSettleAuctionBinding bind(@NonNull View view) {
    // The cast holds because the default component creates the binding class registered for this
    // layout id.
    return (ActivityOrderSettleAuctionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_order_settle_auction);
  }
}
