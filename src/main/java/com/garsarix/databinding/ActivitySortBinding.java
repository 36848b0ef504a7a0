/*
 * Declares the sort screen binding: a FrameLayout and a RecyclerView as final fields, a bindable
 * SortViewModel, and factories that inflate R.layout.activity_sort or bind an existing root. A
 * concrete subclass passes the two views through the constructor and implements setViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.main.viewmodel.SortViewModel;

/**
 * Binding of R.layout.activity_sort: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivitySortBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout linFragment;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected SortViewModel mViewModel;

  /**
   * Views come in alphabetical order of field name: linFragment, then recycler.
   */
  protected ActivitySortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout linFragment, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linFragment = linFragment;
    this.recycler = recycler;
  }

  public abstract void setViewModel(@Nullable SortViewModel viewModel);

  @Nullable
  public SortViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component; with attachToRoot true, the new root is added to root.
    return ViewDataBinding.<ActivitySortBinding>inflateInternal(inflater, R.layout.activity_sort, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_sort layout.
   */
  public static ActivitySortBinding bind(@NonNull View view) {
    return (ActivitySortBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sort);
  }
}
