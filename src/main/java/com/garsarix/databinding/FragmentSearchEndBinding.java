/*
 * Exposes the one RecyclerView of fragment_search_end to callers and creates bindings for that
 * layout. inflate builds a fresh tree through inflateInternal with the default component, and the
 * one-argument overload uses no parent and no attaching. bind wraps a root view that was already
 * inflated from the same layout.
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
 * Binding of R.layout.fragment_search_end: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentSearchEndBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerSearchEnd;

  /**
   * The concrete binding calls this with the view it cast from slot 1 of its bindings array.
   */
  protected FragmentSearchEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSearchEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSearchEnd = recyclerSearchEnd;
  }

  @NonNull
  public static FragmentSearchEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, when given, supplies layout parameters; the tree joins it only if attachToRoot
    // is true.
    return ViewDataBinding.<FragmentSearchEndBinding>inflateInternal(inflater, R.layout.fragment_search_end, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached tree without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_search_end layout.
   */
  public static FragmentSearchEndBinding bind(@NonNull View view) {
    // Keyed by the layout id, so the result can be cast to this binding type.
    return (FragmentSearchEndBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_end);
  }
}
