/*
 * Abstract typed handle on the activity_set_aution layout, with a bindable SetAuctionViewModel
 * slot. Its final fields expose the layout's edit texts, image views, radio buttons and their
 * RadioGroup, relative layouts, the project's RoundRelativeLayout and ShapeButton widgets, two
 * Switch views and several text views. A concrete subclass, created through ViewDataBinding and
 * the layout id by the static inflate and bind methods, supplies those views to the protected
 * constructor and implements setViewModel. Code then reads the model back through getViewModel.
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
import com.garsarix.ui.store.viewmodel.SetAuctionViewModel;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.ShapeButton;

public abstract class ActivitySetAutionBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtInitPrice;

  @NonNull
  public final EditText edtMarkUp;

  @NonNull
  public final ImageView ivDelayAuction;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMoreBrokerage;

  @NonNull
  public final ImageView ivMoreService;

  @NonNull
  public final ImageView ivMoreTime;

  @NonNull
  public final ImageView ivPointBrokerage;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbSix;

  @NonNull
  public final RadioButton rbTwelve;

  @NonNull
  public final RadioGroup rgAuction;

  @NonNull
  public final RelativeLayout rlBrokerage;

  @NonNull
  public final RelativeLayout rlEarnest;

  @NonNull
  public final RoundRelativeLayout rrService;

  @NonNull
  public final ShapeButton sbPublish;

  @NonNull
  public final ShapeButton sbSave;

  /**
   * This is the platform android.widget.Switch, so its API and default styling follow the
   * framework widget.
   */
  @NonNull
  public final Switch swBrokerage;

  @NonNull
  public final Switch swDelayState;

  @NonNull
  public final TextView tvAuctionDelay;

  @NonNull
  public final TextView tvBrokerage;

  @NonNull
  public final TextView tvBrokeragePre;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEarnest;

  @NonNull
  public final TextView tvService;

  /**
   * Bindable so data binding can track it. It starts null and is written by the subclass's
   * setViewModel.
   */
  @Bindable
  protected SetAuctionViewModel mViewModel;

  /**
   * Views arrive positionally in declaration order. There are six ImageView and six TextView
   * parameters, as well as pairs of EditText, RelativeLayout, ShapeButton and Switch, so a
   * misordered argument compiles but wires the wrong view.
   */
  protected ActivitySetAutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtInitPrice, EditText edtMarkUp, ImageView ivDelayAuction, ImageView ivMore,
      ImageView ivMoreBrokerage, ImageView ivMoreService, ImageView ivMoreTime,
      ImageView ivPointBrokerage, RadioButton rbAll, RadioButton rbSix, RadioButton rbTwelve,
      RadioGroup rgAuction, RelativeLayout rlBrokerage, RelativeLayout rlEarnest,
      RoundRelativeLayout rrService, ShapeButton sbPublish, ShapeButton sbSave, Switch swBrokerage,
      Switch swDelayState, TextView tvAuctionDelay, TextView tvBrokerage, TextView tvBrokeragePre,
      TextView tvDate, TextView tvEarnest, TextView tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtInitPrice = edtInitPrice;
    this.edtMarkUp = edtMarkUp;
    this.ivDelayAuction = ivDelayAuction;
    this.ivMore = ivMore;
    this.ivMoreBrokerage = ivMoreBrokerage;
    this.ivMoreService = ivMoreService;
    this.ivMoreTime = ivMoreTime;
    this.ivPointBrokerage = ivPointBrokerage;
    this.rbAll = rbAll;
    this.rbSix = rbSix;
    this.rbTwelve = rbTwelve;
    this.rgAuction = rgAuction;
    this.rlBrokerage = rlBrokerage;
    this.rlEarnest = rlEarnest;
    this.rrService = rrService;
    this.sbPublish = sbPublish;
    this.sbSave = sbSave;
    this.swBrokerage = swBrokerage;
    this.swDelayState = swDelayState;
    this.tvAuctionDelay = tvAuctionDelay;
    this.tvBrokerage = tvBrokerage;
    this.tvBrokeragePre = tvBrokeragePre;
    this.tvDate = tvDate;
    this.tvEarnest = tvEarnest;
    this.tvService = tvService;
  }

  /**
   * Implemented by the concrete binding, which decides whether setting a model also schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable SetAuctionViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, which is null before the first call.
   */
  @Nullable
  public SetAuctionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component overload. root is the prospective parent, and attachToRoot decides whether
   * the inflated tree is added to it.
   */
  @NonNull
  public static ActivitySetAutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetAutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for R.layout.activity_set_aution; component may be null.
    return ViewDataBinding.<ActivitySetAutionBinding>inflateInternal(inflater, R.layout.activity_set_aution, root, attachToRoot, component);
  }

  /**
   * Parentless inflate, so the returned root is detached and the caller adds it, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySetAutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetAutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetAutionBinding>inflateInternal(inflater, R.layout.activity_set_aution, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using DataBindingUtil's default component.
   */
  public static ActivitySetAutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetAutionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_set_aution; a view from another layout cannot
    // yield this binding type.
    return (ActivitySetAutionBinding)bind(component, view, R.layout.activity_set_aution);
  }
}
