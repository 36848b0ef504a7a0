/*
 * Defines the base binding for fragment_sort_pager, exposing a TagFlowLayout as a final field and
 * holding a model typed as BaseViewModel. The concrete subclass fills the view from slot 1 and
 * implements setViewModel. Callers get an instance from inflate, or from bind on an inflated root,
 * both through the default DataBindingComponent.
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
import com.garsarix.widget.flow.TagFlowLayout;

/**
 * Binding of R.layout.fragment_sort_pager: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentSortPagerBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout tagFlowSort;

  /**
   * Typed as BaseViewModel, so an instance of it or of any subclass fits; null until set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected FragmentSortPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlowLayout tagFlowSort) {
    super(_bindingComponent, _root, _localFieldCount);
    // The single view parameter is stored as-is, in the slot the subclass passes.
    this.tagFlowSort = tagFlowSort;
  }

  /**
   * The implementation stores the model without scheduling a pass.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Returns null if no model was stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentSortPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_sort_pager and returns its binding with tagFlowSort assigned.
    return ViewDataBinding.<FragmentSortPagerBinding>inflateInternal(inflater, R.layout.fragment_sort_pager, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSortPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, not attached: the caller places the view.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_sort_pager layout.
   */
  public static FragmentSortPagerBinding bind(@NonNull View view) {
    // The cast trusts the default lookup to return this layout's binding.
    return (FragmentSortPagerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sort_pager);
  }
}
