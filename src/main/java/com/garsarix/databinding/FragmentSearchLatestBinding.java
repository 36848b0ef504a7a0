/*
 * Gives typed access to the RecyclerView of fragment_search_latest and the entry points that
 * produce its binding. The three-argument inflate goes through inflateInternal with the default
 * component. The one-argument form passes no parent and no attaching. bind returns the binding for
 * a root view already inflated from this layout.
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
 * Binding of R.layout.fragment_search_latest: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentSearchLatestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerSearchLatest;

  /**
   * Subclasses pass the recycler they cast from their mapped bindings array.
   */
  protected FragmentSearchLatestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSearchLatest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSearchLatest = recyclerSearchLatest;
  }

  @NonNull
  public static FragmentSearchLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only measured against its
    // layout parameters.
    return ViewDataBinding.<FragmentSearchLatestBinding>inflateInternal(inflater, R.layout.fragment_search_latest, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_search_latest layout.
   */
  public static FragmentSearchLatestBinding bind(@NonNull View view) {
    // The layout id selects which binding is built, so the cast matches.
    return (FragmentSearchLatestBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_latest);
  }
}
