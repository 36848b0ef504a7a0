/*
 * Gives typed access to the activity_entry layout, which has no id views, so the binding holds
 * only an EntryViewModel set through setViewModel. Instances come from either inflate overload or
 * from bind on a view inflated from this layout.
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
import com.garsarix.ui.main.viewmodel.EntryViewModel;

/**
 * Binding of R.layout.activity_entry: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityEntryBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setViewModel and returned by getViewModel; it is null before the
   * first call.
   */
  @Bindable
  protected EntryViewModel mViewModel;

  /**
   * No view fields to store, so only the base class is initialized.
   */
  protected ActivityEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EntryViewModel viewModel);

  @Nullable
  public EntryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_entry and creates its binding in one call through the library.
    return ViewDataBinding.<ActivityEntryBinding>inflateInternal(inflater, R.layout.activity_entry, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the caller must add the returned root to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_entry layout.
   */
  public static ActivityEntryBinding bind(@NonNull View view) {
    return (ActivityEntryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_entry);
  }
}
