/*
 * Holds typed, final references to the nine views of the activity_add_address layout, plus a
 * nullable view-model slot. Static inflate and bind factories create or look up the layout and
 * return the concrete binding, whose constructor passes the found views in. Subclasses implement
 * setViewModel, and getViewModel reads back whatever was stored.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.mine.viewmodel.AddAddressViewModel;
import com.garsarix.widget.ShapeButton;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtDetailAddress;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RelativeLayout rlDefaultAddress;

  @NonNull
  public final RelativeLayout rlPickerAddress;

  @NonNull
  public final ShapeButton sbConfirm;

  @NonNull
  public final Switch swDefault;

  @NonNull
  public final TextView tvPickerAddress;

  /**
   * Written only by a subclass's setViewModel; null until one is set.
   */
  @Bindable
  protected AddAddressViewModel mViewModel;

  /**
   * Views arrive in argument order, and each is stored in the field of the same name. A subclass
   * that reorders its casts would swap fields of the same type, such as the three EditText inputs.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtDetailAddress, EditText edtName, EditText edtPhone, ImageView ivLocation,
      RelativeLayout rlDefaultAddress, RelativeLayout rlPickerAddress, ShapeButton sbConfirm,
      Switch swDefault, TextView tvPickerAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtDetailAddress = edtDetailAddress;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.ivLocation = ivLocation;
    this.rlDefaultAddress = rlDefaultAddress;
    this.rlPickerAddress = rlPickerAddress;
    this.sbConfirm = sbConfirm;
    this.swDefault = swDefault;
    this.tvPickerAddress = tvPickerAddress;
  }

  public abstract void setViewModel(@Nullable AddAddressViewModel viewModel);

  @Nullable
  public AddAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is not added to root, though root still provides its
    // layout parameters.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up through the base class by this layout's id and narrows the type.
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
