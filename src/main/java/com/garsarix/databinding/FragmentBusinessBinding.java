/*
 * Declares the binding for fragment_business, which has no child view with an id, so it carries
 * only the view model and the static entry points. inflate creates the layout through the default
 * component, and bind wraps a view that was inflated already.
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

/**
 * Binding of R.layout.fragment_business: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentBusinessBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel mViewModel;

  protected FragmentBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Returns null until a subclass's setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentBusinessBinding>inflateInternal(inflater, R.layout.fragment_business, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new root unattached, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_business layout.
   */
  public static FragmentBusinessBinding bind(@NonNull View view) {
    return (FragmentBusinessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_business);
  }
}
