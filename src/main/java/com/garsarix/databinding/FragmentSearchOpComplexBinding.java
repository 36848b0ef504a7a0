/*
 * Exposes the RecyclerView of fragment_search_op_complex and the ways to obtain its binding.
 * Either overload of inflate goes through inflateInternal with the default component to create a
 * new tree, and the single-argument version supplies no parent and never attaches. bind instead
 * wraps a root that was already inflated from this layout.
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
 * Binding of R.layout.fragment_search_op_complex: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentSearchOpComplexBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerSearchOpComplex;

  /**
   * The concrete binding supplies the recycler cast from slot 1 of its mapped array.
   */
  protected FragmentSearchOpComplexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSearchOpComplex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSearchOpComplex = recyclerSearchOpComplex;
  }

  @NonNull
  public static FragmentSearchOpComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or only uses its layout parameters.
    return ViewDataBinding.<FragmentSearchOpComplexBinding>inflateInternal(inflater, R.layout.fragment_search_op_complex, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchOpComplexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root comes back detached with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_search_op_complex layout.
   */
  public static FragmentSearchOpComplexBinding bind(@NonNull View view) {
    // The layout id picks the binding class, which makes the cast hold.
    return (FragmentSearchOpComplexBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_op_complex);
  }
}
