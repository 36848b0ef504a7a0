/*
 * Holds the fragment_store_eva views that carry an id (an empty-state MultiRelativeLayout, a
 * RecyclerView and a SmartRefreshLayout) plus a StoreEvaViewModel slot, and offers static inflate
 * and bind entry points. Those entry points pass the layout id and the default binding component
 * to ViewDataBinding, which returns an instance of a concrete subclass. That subclass fills the
 * view fields through the protected constructor and supplies setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.store.viewmodel.StoreEvaViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_store_eva: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentStoreEvaBinding extends ViewDataBinding {
  @NonNull
  public final MultiRelativeLayout mrlEmpty;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stays null until the subclass's setViewModel stores a model; getViewModel hands back whatever
   * is stored, null included.
   */
  @Bindable
  protected StoreEvaViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; each view is stored once here and the
   * fields are final, so they never change for this binding.
   */
  protected FragmentStoreEvaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiRelativeLayout mrlEmpty, RecyclerView recyclerComment, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mrlEmpty = mrlEmpty;
    this.recyclerComment = recyclerComment;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable StoreEvaViewModel viewModel);

  @Nullable
  public StoreEvaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStoreEvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters and does not
    // add the inflated view to it.
    return ViewDataBinding.<FragmentStoreEvaBinding>inflateInternal(inflater, R.layout.fragment_store_eva, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreEvaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_store_eva layout.
   */
  public static FragmentStoreEvaBinding bind(@NonNull View view) {
    // The cast holds only when the lookup for this layout id succeeds, which needs view to be the
    // root of an inflated fragment_store_eva.
    return (FragmentStoreEvaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_store_eva);
  }
}
