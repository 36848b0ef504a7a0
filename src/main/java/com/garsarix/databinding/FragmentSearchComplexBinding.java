/*
 * Holds the single RecyclerView of fragment_search_complex and offers three ways to get a binding.
 * Two inflate overloads build a new tree, with or without a parent, and bind attaches to an
 * already inflated root. Both inflate overloads end in inflateInternal with the default component,
 * which creates the concrete binding. bind looks the layout up by its id on the existing view.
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
 * Binding of R.layout.fragment_search_complex: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentSearchComplexBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerSearchComplex;

  /**
   * Called by the concrete binding after it has mapped the views; _localFieldCount is the number
   * of observables that subclass tracks.
   */
  protected FragmentSearchComplexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSearchComplex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSearchComplex = recyclerSearchComplex;
  }

  @NonNull
  public static FragmentSearchComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the new tree is returned unattached, and root only lends its layout
    // parameters.
    return ViewDataBinding.<FragmentSearchComplexBinding>inflateInternal(inflater, R.layout.fragment_search_complex, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchComplexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no parent-derived layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_search_complex layout.
   */
  public static FragmentSearchComplexBinding bind(@NonNull View view) {
    // Passing the layout id makes the lookup yield this layout's binding, which the cast relies
    // on.
    return (FragmentSearchComplexBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_complex);
  }
}
