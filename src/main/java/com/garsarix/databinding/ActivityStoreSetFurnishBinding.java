/*
 * Typed view holder for the activity_store_set_furnish layout. It keeps direct references to the
 * store-name field, the logo views, the address texts, the confirm button and the included top bar
 * binding, plus a nullable StoreSetFurnishViewModel. Each static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. A concrete subclass
 * fills the fields from its mapped view array and implements setViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.store.viewmodel.StoreSetFurnishViewModel;
import com.garsarix.widget.ShapeButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityStoreSetFurnishBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtStoreName;

  @NonNull
  public final ImageView ivMoreLogo;

  /**
   * Holds the binding of the included top bar layout rather than a plain view. The subclass
   * registers it as a contained binding, so rebinds and the lifecycle owner reach it too.
   */
  @NonNull
  public final TopBarBinding layoutTop;

  @NonNull
  public final ShapeButton sbConfirm;

  @NonNull
  public final ShapeableImageView sivLogo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvReturnAddress;

  /**
   * Written only by the subclass's setViewModel and null until a caller sets it.
   */
  @Bindable
  protected StoreSetFurnishViewModel mViewModel;

  /**
   * Each view argument is assigned once here and never reassigned, so the public fields keep
   * pointing at the views of the inflated or bound hierarchy. _localFieldCount tells the base
   * class how many observable slots to track.
   */
  protected ActivityStoreSetFurnishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtStoreName, ImageView ivMoreLogo, TopBarBinding layoutTop, ShapeButton sbConfirm,
      ShapeableImageView sivLogo, TextView tvAddress, TextView tvLogo, TextView tvReturnAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtStoreName = edtStoreName;
    this.ivMoreLogo = ivMoreLogo;
    this.layoutTop = layoutTop;
    this.sbConfirm = sbConfirm;
    this.sivLogo = sivLogo;
    this.tvAddress = tvAddress;
    this.tvLogo = tvLogo;
    this.tvReturnAddress = tvReturnAddress;
  }

  public abstract void setViewModel(@Nullable StoreSetFurnishViewModel viewModel);

  @Nullable
  public StoreSetFurnishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStoreSetFurnishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that fills in the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreSetFurnishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root is not yet
    // added to it.
    return ViewDataBinding.<ActivityStoreSetFurnishBinding>inflateInternal(inflater, R.layout.activity_store_set_furnish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreSetFurnishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreSetFurnishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no parent layout params and stays
    // detached.
    return ViewDataBinding.<ActivityStoreSetFurnishBinding>inflateInternal(inflater, R.layout.activity_store_set_furnish, null, false, component);
  }

  @NonNull
  public static ActivityStoreSetFurnishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreSetFurnishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout, since the lookup is made with this
    // layout id.
    return (ActivityStoreSetFurnishBinding)bind(component, view, R.layout.activity_store_set_furnish);
  }
}
