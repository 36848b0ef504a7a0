/*
 * Declares final, typed references to the views of the one-piece order settle screen, plus a
 * nullable OrderSettleOpViewModel variable. It also provides the static entry points that return a
 * concrete binding. Every inflate overload ends in inflateInternal with
 * R.layout.activity_order_settle_one_piece. The bind overloads wrap a view already inflated from
 * that layout. The overloads that take no component fill in DataBindingUtil's default component
 * and delegate to the deprecated ones. Each view field is assigned exactly once, in the
 * constructor, so a subclass must supply every view when it is built.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.goods.viewmodel.OrderSettleOpViewModel;
import com.garsarix.widget.ShapeButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityOrderSettleOnePieceBinding extends ViewDataBinding {
  /**
   * The only editable view among these fields; no binding expression writes to it.
   */
  @NonNull
  public final EditText edtNote;

  @NonNull
  public final ImageView ivDiscountMore;

  @NonNull
  public final ImageView ivQuestionRed;

  @NonNull
  public final ImageView ivRedMore;

  @NonNull
  public final ImageView ivStoreAddress;

  @NonNull
  public final LinearLayout llRedPacket;

  @NonNull
  public final LinearLayout llSetAddress;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlRpLayout;

  @NonNull
  public final RelativeLayout rlUserAddress;

  /**
   * A ShapeButton from this app's widget package, not a platform Button.
   */
  @NonNull
  public final ShapeButton sbBuy;

  /**
   * A Material ShapeableImageView, which supports shaped corners and outlines.
   */
  @NonNull
  public final ShapeableImageView sivGoods;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBottomTotalPrice;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvFreightDiscount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvRedDiscount;

  @NonNull
  public final TextView tvRedTitle;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Holds the screen's view model for the layout. It stays null until the subclass's setViewModel
   * assigns it, and getViewModel returns it unchanged.
   */
  @Bindable
  protected OrderSettleOpViewModel mViewModel;

  /**
   * Views arrive in alphabetical field order, not in slot order. Several parameters share a type,
   * so swapping two arguments would still compile but would wire the wrong view to a field. A
   * subclass must keep exactly this order.
   */
  protected ActivityOrderSettleOnePieceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtNote, ImageView ivDiscountMore, ImageView ivQuestionRed,
      ImageView ivRedMore, ImageView ivStoreAddress, LinearLayout llRedPacket,
      LinearLayout llSetAddress, RelativeLayout rlCoupon, RelativeLayout rlRpLayout,
      RelativeLayout rlUserAddress, ShapeButton sbBuy, ShapeableImageView sivGoods,
      TextView tvAddAddress, TextView tvAmount, TextView tvBottomTotalPrice, TextView tvCount,
      TextView tvCouponTitle, TextView tvCouponType, TextView tvDiscount, TextView tvFreight,
      TextView tvFreightDiscount, TextView tvGoodsName, TextView tvPiece, TextView tvPriceTitle,
      TextView tvRedDiscount, TextView tvRedTitle, TextView tvSku, TextView tvStoreName,
      TextView tvSubtotal, TextView tvTotalPrice, TextView tvUserAddress, TextView tvUserName,
      TextView tvUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtNote = edtNote;
    this.ivDiscountMore = ivDiscountMore;
    this.ivQuestionRed = ivQuestionRed;
    this.ivRedMore = ivRedMore;
    this.ivStoreAddress = ivStoreAddress;
    this.llRedPacket = llRedPacket;
    this.llSetAddress = llSetAddress;
    this.rlCoupon = rlCoupon;
    this.rlRpLayout = rlRpLayout;
    this.rlUserAddress = rlUserAddress;
    this.sbBuy = sbBuy;
    this.sivGoods = sivGoods;
    this.tvAddAddress = tvAddAddress;
    this.tvAmount = tvAmount;
    this.tvBottomTotalPrice = tvBottomTotalPrice;
    this.tvCount = tvCount;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponType = tvCouponType;
    this.tvDiscount = tvDiscount;
    this.tvFreight = tvFreight;
    this.tvFreightDiscount = tvFreightDiscount;
    this.tvGoodsName = tvGoodsName;
    this.tvPiece = tvPiece;
    this.tvPriceTitle = tvPriceTitle;
    this.tvRedDiscount = tvRedDiscount;
    this.tvRedTitle = tvRedTitle;
    this.tvSku = tvSku;
    this.tvStoreName = tvStoreName;
    this.tvSubtotal = tvSubtotal;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUserAddress = tvUserAddress;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  /**
   * Implemented by the subclass. Its setVariable routes BR.viewModel here.
   */
  public abstract void setViewModel(@Nullable OrderSettleOpViewModel viewModel);

  @Nullable
  public OrderSettleOpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component and with no parent view.
   */
  @NonNull
  public static ActivityOrderSettleOnePieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderSettleOnePieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and its layout
    // parameters from XML are not applied.
    return ViewDataBinding.<ActivityOrderSettleOnePieceBinding>inflateInternal(inflater, R.layout.activity_order_settle_one_piece, null, false, component);
  }

  /**
   * Passing a parent lets its layout parameters apply to the root. attachToRoot decides whether
   * the root is also added to that parent.
   */
  @NonNull
  public static ActivityOrderSettleOnePieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderSettleOnePieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderSettleOnePieceBinding>inflateInternal(inflater, R.layout.activity_order_settle_one_piece, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityOrderSettleOnePieceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderSettleOnePieceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by the layout id, so the view must have come from
    // activity_order_settle_one_piece for the cast to hold.
    return (ActivityOrderSettleOnePieceBinding)bind(component, view, R.layout.activity_order_settle_one_piece);
  }
}
