/*
 * Abstract binding for the single-item settings screen. It exposes 21 views as public final
 * fields: three inputs, brokerage and service rows with icons, a promotion row, two switches, a
 * three-button radio group, and save and publish buttons. It also keeps a SetOnePieceViewModel as
 * its one bindable variable. A concrete subclass finds the views and passes them to the protected
 * constructor, and callers get instances through static factories that all target
 * R.layout.activity_set_one_piece.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.store.viewmodel.SetOnePieceViewModel;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.ShapeButton;

public abstract class ActivitySetOnePieceBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtOriginalPrice;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final EditText edtStock;

  @NonNull
  public final ImageView ivBrokerage;

  @NonNull
  public final ImageView ivMoreBrokerage;

  @NonNull
  public final ImageView ivMoreService;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbSix;

  @NonNull
  public final RadioButton rbTwelve;

  @NonNull
  public final RadioGroup rgOp;

  @NonNull
  public final RelativeLayout rlBrokerage;

  @NonNull
  public final RelativeLayout rlPromotion;

  @NonNull
  public final RoundRelativeLayout rlService;

  @NonNull
  public final ShapeButton sbPublish;

  @NonNull
  public final ShapeButton sbSave;

  @NonNull
  public final Switch swBrokerage;

  @NonNull
  public final Switch swPromotion;

  @NonNull
  public final TextView tvBrokerage;

  @NonNull
  public final TextView tvBrokeragePre;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvService;

  /**
   * Null until a subclass's setViewModel assigns it; getViewModel returns it unchanged.
   */
  @Bindable
  protected SetOnePieceViewModel mViewModel;

  /**
   * Arguments are grouped by view type and then ordered by name, not by layout position. Several
   * share a type, so a subclass must match this order exactly: swapping sbPublish and sbSave still
   * compiles but wires each field to the other button. The local field count tells the base class
   * how many observables to track.
   */
  protected ActivitySetOnePieceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtOriginalPrice, EditText edtPrice, EditText edtStock, ImageView ivBrokerage,
      ImageView ivMoreBrokerage, ImageView ivMoreService, RadioButton rbAll, RadioButton rbSix,
      RadioButton rbTwelve, RadioGroup rgOp, RelativeLayout rlBrokerage,
      RelativeLayout rlPromotion, RoundRelativeLayout rlService, ShapeButton sbPublish,
      ShapeButton sbSave, Switch swBrokerage, Switch swPromotion, TextView tvBrokerage,
      TextView tvBrokeragePre, TextView tvPromotion, TextView tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOriginalPrice = edtOriginalPrice;
    this.edtPrice = edtPrice;
    this.edtStock = edtStock;
    this.ivBrokerage = ivBrokerage;
    this.ivMoreBrokerage = ivMoreBrokerage;
    this.ivMoreService = ivMoreService;
    this.rbAll = rbAll;
    this.rbSix = rbSix;
    this.rbTwelve = rbTwelve;
    this.rgOp = rgOp;
    this.rlBrokerage = rlBrokerage;
    this.rlPromotion = rlPromotion;
    this.rlService = rlService;
    this.sbPublish = sbPublish;
    this.sbSave = sbSave;
    this.swBrokerage = swBrokerage;
    this.swPromotion = swPromotion;
    this.tvBrokerage = tvBrokerage;
    this.tvBrokeragePre = tvBrokeragePre;
    this.tvPromotion = tvPromotion;
    this.tvService = tvService;
  }

  /**
   * Each subclass decides whether setting the model marks bindings dirty or only stores it.
   */
  public abstract void setViewModel(@Nullable SetOnePieceViewModel viewModel);

  @Nullable
  public SetOnePieceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetOnePieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetOnePieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and no parent layout params are applied.
    return ViewDataBinding.<ActivitySetOnePieceBinding>inflateInternal(inflater, R.layout.activity_set_one_piece, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetOnePieceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetOnePieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached to any view group.
    return ViewDataBinding.<ActivitySetOnePieceBinding>inflateInternal(inflater, R.layout.activity_set_one_piece, null, false, component);
  }

  public static ActivitySetOnePieceBinding bind(@NonNull View view) {
    // Binds with the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetOnePieceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ActivitySetOnePieceBinding)bind(component, view, R.layout.activity_set_one_piece);
  }
}
