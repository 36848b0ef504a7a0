/*
 * Holds the fourteen views of fragment_live_create_auction plus its LiveCreateAucViewModel: three
 * text fields, two images, six radio buttons, two radio groups and a button. The static inflate
 * and bind methods return a subclass for that layout id, which passes every view to the
 * constructor once. setViewModel is left to that subclass, which stores mViewModel for
 * getViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.live.viewmodel.LiveCreateAucViewModel;
import com.garsarix.widget.ShapeButton;

/**
 * Binding of R.layout.fragment_live_create_auction: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentLiveCreateAuctionBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtLiveAucInitPrice;

  @NonNull
  public final EditText edtLiveAucMarkUp;

  @NonNull
  public final EditText edtLiveAucName;

  @NonNull
  public final ImageView ivAucCover;

  @NonNull
  public final ImageView ivDeleteOpCover;

  @NonNull
  public final RadioButton rbAucFive;

  @NonNull
  public final RadioButton rbAucOne;

  @NonNull
  public final RadioButton rbAucThree;

  @NonNull
  public final RadioButton rbDelayTen;

  @NonNull
  public final RadioButton rbDelayThirty;

  @NonNull
  public final RadioButton rbDelayZero;

  @NonNull
  public final RadioGroup rgAucTime;

  @NonNull
  public final RadioGroup rgDelay;

  @NonNull
  public final ShapeButton sbCreateAuc;

  /**
   * Set by the subclass's setViewModel and null before that call.
   */
  @Bindable
  protected LiveCreateAucViewModel mViewModel;

  /**
   * The fourteen view parameters follow alphabetical field order, so rbAucFive comes before
   * rbAucOne. The subclass must cast its slots in the same order.
   */
  protected FragmentLiveCreateAuctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtLiveAucInitPrice, EditText edtLiveAucMarkUp, EditText edtLiveAucName,
      ImageView ivAucCover, ImageView ivDeleteOpCover, RadioButton rbAucFive, RadioButton rbAucOne,
      RadioButton rbAucThree, RadioButton rbDelayTen, RadioButton rbDelayThirty,
      RadioButton rbDelayZero, RadioGroup rgAucTime, RadioGroup rgDelay, ShapeButton sbCreateAuc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtLiveAucInitPrice = edtLiveAucInitPrice;
    this.edtLiveAucMarkUp = edtLiveAucMarkUp;
    this.edtLiveAucName = edtLiveAucName;
    this.ivAucCover = ivAucCover;
    this.ivDeleteOpCover = ivDeleteOpCover;
    this.rbAucFive = rbAucFive;
    this.rbAucOne = rbAucOne;
    this.rbAucThree = rbAucThree;
    this.rbDelayTen = rbDelayTen;
    this.rbDelayThirty = rbDelayThirty;
    this.rbDelayZero = rbDelayZero;
    this.rgAucTime = rgAucTime;
    this.rgDelay = rgDelay;
    this.sbCreateAuc = sbCreateAuc;
  }

  public abstract void setViewModel(@Nullable LiveCreateAucViewModel viewModel);

  /**
   * Gives back whatever setViewModel last stored, null included.
   */
  @Nullable
  public LiveCreateAucViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * inflateInternal inflates fragment_live_create_auction with the default binding component. The
   * parent is used for layout parameters, and the view is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentLiveCreateAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLiveCreateAuctionBinding>inflateInternal(inflater, R.layout.fragment_live_create_auction, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Short form with no parent and no attaching.
   */
  @NonNull
  public static FragmentLiveCreateAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_live_create_auction layout.
   */
  public static FragmentLiveCreateAuctionBinding bind(@NonNull View view) {
    // Assumes the view is a root inflated from this layout, so the binding built for its id casts
    // to this type.
    return (FragmentLiveCreateAuctionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live_create_auction);
  }
}
