/*
 * Holds the single id view of fragment_time, a RecyclerView, and a BaseViewModel slot. It exposes
 * static inflate and bind methods that pass this layout id and the default binding component to
 * ViewDataBinding, which returns an instance of a concrete subclass that supplies the view and
 * implements setViewModel.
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
 * Binding of R.layout.fragment_time: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentTimeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerTime;

  /**
   * Null until a model is stored by the subclass's setViewModel.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * recyclerTime is stored once in a final field; _localFieldCount is passed through unchanged.
   */
  protected FragmentTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerTime = recyclerTime;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only shapes layout parameters and does not receive the
    // view.
    return ViewDataBinding.<FragmentTimeBinding>inflateInternal(inflater, R.layout.fragment_time, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_time layout.
   */
  public static FragmentTimeBinding bind(@NonNull View view) {
    // Valid only when view is the root of an inflated fragment_time.
    return (FragmentTimeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_time);
  }
}
