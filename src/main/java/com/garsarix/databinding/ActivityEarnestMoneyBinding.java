/*
 * Gives typed access to the activity_earnest_money layout, whose only id view is the RecyclerView
 * exposed as recyclerEarnest. The bound model is typed only as BaseViewModel, and the Impl
 * subclass stores it through setViewModel.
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
import com.garsarix.base.BaseViewModel;

/**
 * Binding of R.layout.activity_earnest_money: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityEarnestMoneyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerEarnest;

  /**
   * Holds the BaseViewModel passed to setViewModel, null until then; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Stores the RecyclerView found by the subclass's mapping after the base class is set up.
   */
  protected ActivityEarnestMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerEarnest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerEarnest = recyclerEarnest;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEarnestMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_earnest_money through the library and returns its typed binding. The
    // parent only matters for layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ActivityEarnestMoneyBinding>inflateInternal(inflater, R.layout.activity_earnest_money, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEarnestMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_earnest_money layout.
   */
  public static ActivityEarnestMoneyBinding bind(@NonNull View view) {
    return (ActivityEarnestMoneyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_earnest_money);
  }
}
