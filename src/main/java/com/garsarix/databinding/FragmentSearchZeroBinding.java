/*
 * Defines the base binding for fragment_search_zero, whose one RecyclerView is a final field that
 * the concrete subclass fills from its mapped views. Callers get an instance from inflate, which
 * inflates the layout and builds the binding in one step. They can also call bind on a root that
 * was already inflated. Both paths use the default DataBindingComponent.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;

/**
 * Binding of R.layout.fragment_search_zero: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentSearchZeroBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerSearchZero;

  protected FragmentSearchZeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSearchZero) {
    // The field count goes to ViewDataBinding, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSearchZero = recyclerSearchZero;
  }

  @NonNull
  public static FragmentSearchZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal returns the binding built for the inflated view, not a bare View, so callers
    // reach the list through recyclerSearchZero.
    return ViewDataBinding.<FragmentSearchZeroBinding>inflateInternal(inflater, R.layout.fragment_search_zero, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchZeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_search_zero layout.
   */
  public static FragmentSearchZeroBinding bind(@NonNull View view) {
    // The cast assumes the default lookup returns a binding of this layout's class.
    return (FragmentSearchZeroBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_zero);
  }
}
