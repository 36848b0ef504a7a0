/*
 * Exposes the store settings layout as typed, final view references with a nullable view model
 * slot, along with static helpers to inflate or bind that layout. The helpers all funnel into two
 * library calls keyed by R.layout.activity_store_set: inflateInternal for a new view tree and bind
 * for an existing one. Overloads without a component first fetch DataBindingUtil's default
 * component. Storing the view model is left to the subclass through the abstract setter.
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

import com.garsarix.R;
import com.garsarix.ui.store.viewmodel.StoreSetViewModel;
import com.garsarix.widget.ShapeButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityStoreSetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivMoreSet;

  /**
   * Typed as a plain View because the code needs nothing beyond View behavior from this element.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final LinearLayout llAuthUser;

  @NonNull
  public final LinearLayout llEarnest;

  @NonNull
  public final RelativeLayout rlStoreInfo;

  @NonNull
  public final ShapeButton sbInStore;

  @NonNull
  public final ShapeButton sbShare;

  @NonNull
  public final ShapeableImageView sivSort;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvBzj;

  @NonNull
  public final TextView tvBzjDesc;

  @NonNull
  public final TextView tvSetState;

  @NonNull
  public final TextView tvStoreAuth;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreSet;

  /**
   * Only the subclass's setViewModel writes this field; it is null until that is called.
   */
  @Bindable
  protected StoreSetViewModel mViewModel;

  /**
   * Seventeen positional view arguments; ActivityStoreSetBindingImpl casts each from its mapped
   * array in this order, so reordering parameters breaks the casts.
   */
  protected ActivityStoreSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAuth, ImageView ivMoreSet, View line, LinearLayout llAuth, LinearLayout llAuthUser,
      LinearLayout llEarnest, RelativeLayout rlStoreInfo, ShapeButton sbInStore,
      ShapeButton sbShare, ShapeableImageView sivSort, TextView tvAuth, TextView tvBzj,
      TextView tvBzjDesc, TextView tvSetState, TextView tvStoreAuth, TextView tvStoreName,
      TextView tvStoreSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuth = ivAuth;
    this.ivMoreSet = ivMoreSet;
    this.line = line;
    this.llAuth = llAuth;
    this.llAuthUser = llAuthUser;
    this.llEarnest = llEarnest;
    this.rlStoreInfo = rlStoreInfo;
    this.sbInStore = sbInStore;
    this.sbShare = sbShare;
    this.sivSort = sivSort;
    this.tvAuth = tvAuth;
    this.tvBzj = tvBzj;
    this.tvBzjDesc = tvBzjDesc;
    this.tvSetState = tvSetState;
    this.tvStoreAuth = tvStoreAuth;
    this.tvStoreName = tvStoreName;
    this.tvStoreSet = tvStoreSet;
  }

  /**
   * ActivityStoreSetBindingImpl stores the argument unchanged; null is accepted.
   */
  public abstract void setViewModel(@Nullable StoreSetViewModel viewModel);

  @Nullable
  public StoreSetViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null.
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters, and the caller adds getRoot()
   * to a parent itself.
   */
  @NonNull
  public static ActivityStoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityStoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreSetBinding>inflateInternal(inflater, R.layout.activity_store_set, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, giving a detached root suited to
   * setContentView.
   */
  @NonNull
  public static ActivityStoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityStoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent here means the root gets no layout parameters from any container.
    return ViewDataBinding.<ActivityStoreSetBinding>inflateInternal(inflater, R.layout.activity_store_set, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_store_set layout; the library matches the
   * binding by that layout id.
   */
  public static ActivityStoreSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityStoreSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding for this layout, as the layout id argument
    // selects.
    return (ActivityStoreSetBinding)bind(component, view, R.layout.activity_store_set);
  }
}
