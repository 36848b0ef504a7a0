/*
 * Typed handle for the activity_order_details layout: one ShapeButton field and a bindable
 * BaseViewModel slot that a subclass fills through setViewModel. The static inflate overloads and
 * bind each pass the default DataBindingComponent and this layout id to ViewDataBinding.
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

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.garsarix.widget.ShapeButton;

/**
 * Binding of R.layout.activity_order_details: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton sbRed;

  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton sbRed) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and never reassigned, as the field is final.
    this.sbRed = sbRed;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_order_details layout.
   */
  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    return (ActivityOrderDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_order_details);
  }
}
