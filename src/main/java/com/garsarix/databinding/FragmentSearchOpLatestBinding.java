/*
 * Offers typed access to the RecyclerView of fragment_search_op_latest and produces bindings for
 * that layout. inflate creates a new tree through inflateInternal with the default component, and
 * the one-argument form passes no parent and no attaching. bind wraps an existing root that was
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
 * Binding of R.layout.fragment_search_op_latest: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentSearchOpLatestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerSearchOpLatest;

  /**
   * Called by the concrete binding with the recycler taken from slot 1 of its bindings array.
   */
  protected FragmentSearchOpLatestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSearchOpLatest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSearchOpLatest = recyclerSearchOpLatest;
  }

  @NonNull
  public static FragmentSearchOpLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the tree is returned unattached, and root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentSearchOpLatestBinding>inflateInternal(inflater, R.layout.fragment_search_op_latest, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchOpLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the caller gets a detached tree to place itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_search_op_latest layout.
   */
  public static FragmentSearchOpLatestBinding bind(@NonNull View view) {
    // The layout id tells the lookup which binding to build, so the cast is consistent.
    return (FragmentSearchOpLatestBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_op_latest);
  }
}
