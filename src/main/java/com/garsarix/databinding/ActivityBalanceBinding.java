/*
 * Declares the balance layout's recharge button as a public field, plus the bindable BaseViewModel
 * slot. A concrete subclass supplies the button from the inflated tree. The static inflate methods
 * create the layout and bind wraps an already inflated root, all through the default binding
 * component.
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
 * Binding of R.layout.activity_balance: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton sbRecharge;

  /**
   * Set through the subclass's setViewModel and returned as is by getViewModel, null included.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton sbRecharge) {
    // The concrete subclass passes 0, so no observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.sbRecharge = sbRecharge;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates via the default component; root provides layout parameters and, if attachToRoot is
    // true, becomes the parent.
    return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_balance layout.
   */
  public static ActivityBalanceBinding bind(@NonNull View view) {
    // The cast returns this type for a view inflated from activity_balance.
    return (ActivityBalanceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_balance);
  }
}
