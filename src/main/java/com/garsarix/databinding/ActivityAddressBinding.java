/*
 * Holds typed, final references to the activity_address layout's custom relative layout, its list
 * and its add button, plus a nullable view-model slot that subclasses fill through setViewModel.
 * Static inflate and bind factories build or look up the layout and return the concrete binding,
 * whose constructor hands the found views to this class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.mine.viewmodel.AddressViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.garsarix.widget.ShapeButton;

public abstract class ActivityAddressBinding extends ViewDataBinding {
  @NonNull
  public final MultiRelativeLayout mrAddress;

  @NonNull
  public final RecyclerView recyclerAddress;

  @NonNull
  public final ShapeButton sbAddAddress;

  /**
   * Read by getViewModel; null until a subclass's setViewModel stores one.
   */
  @Bindable
  protected AddressViewModel mViewModel;

  /**
   * Each argument goes to the field of the same name, so subclasses must pass views in this order.
   */
  protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiRelativeLayout mrAddress, RecyclerView recyclerAddress, ShapeButton sbAddAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mrAddress = mrAddress;
    this.recyclerAddress = recyclerAddress;
    this.sbAddAddress = sbAddAddress;
  }

  public abstract void setViewModel(@Nullable AddressViewModel viewModel);

  @Nullable
  public AddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters and the view stays
    // unattached.
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
  }

  public static ActivityAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up through the base class by this layout's id and narrows the type.
    return (ActivityAddressBinding)bind(component, view, R.layout.activity_address);
  }
}
