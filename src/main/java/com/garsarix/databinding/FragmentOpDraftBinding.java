/*
 * Binds the fragment_op_draft layout, and this abstract base exposes no child views as fields. An
 * instance comes either from a static inflate overload or from bind on an existing root. The
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * versions, and those supply R.layout.fragment_op_draft to ViewDataBinding.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;

public abstract class FragmentOpDraftBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because no child views of this layout are exposed.
   */
  protected FragmentOpDraftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOpDraftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpDraftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpDraftBinding>inflateInternal(inflater, R.layout.fragment_op_draft, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is left detached.
    return ViewDataBinding.<FragmentOpDraftBinding>inflateInternal(inflater, R.layout.fragment_op_draft, null, false, component);
  }

  @NonNull
  public static FragmentOpDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be this layout's root, and the cast narrows the library's result.
    return (FragmentOpDraftBinding)bind(component, view, R.layout.fragment_op_draft);
  }
}
