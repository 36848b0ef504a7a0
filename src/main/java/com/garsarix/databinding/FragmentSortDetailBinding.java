/*
 * Defines the base binding for fragment_sort_detail, exposing its one RecyclerView as the final
 * field rv, which the concrete subclass fills from slot 1 of its mapped views. inflate builds the
 * layout and the binding together. bind wraps a root that is already inflated. Both use the
 * default DataBindingComponent, and the class holds no model variable.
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
 * Binding of R.layout.fragment_sort_detail: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentSortDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected FragmentSortDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    // The field count is forwarded so ViewDataBinding can size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentSortDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding rather than a View, so callers reach the list through rv.
    return ViewDataBinding.<FragmentSortDetailBinding>inflateInternal(inflater, R.layout.fragment_sort_detail, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSortDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false keep the new view detached from any container.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_sort_detail layout.
   */
  public static FragmentSortDetailBinding bind(@NonNull View view) {
    // Casts the default lookup's result to this binding type.
    return (FragmentSortDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sort_detail);
  }
}
