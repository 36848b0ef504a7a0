/*
 * Holds the fragment_store_recommend views that carry an id (an empty-state layout, a
 * SmartRefreshLayout and a RecyclerView) plus a StoreRecViewModel slot. It also provides static
 * inflate and bind methods that pass the layout id and the default binding component to
 * ViewDataBinding, which returns an instance of a concrete subclass. That subclass sets the view
 * fields through the protected constructor and implements setViewModel.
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
import com.garsarix.ui.store.viewmodel.StoreRecViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_store_recommend: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentStoreRecommendBinding extends ViewDataBinding {
  @NonNull
  public final MultiRelativeLayout mrlEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecommendStore;

  /**
   * Holds null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected StoreRecViewModel mViewModel;

  /**
   * The three views are kept in final fields set only here; _localFieldCount is passed on to
   * ViewDataBinding.
   */
  protected FragmentStoreRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiRelativeLayout mrlEmpty, SmartRefreshLayout refreshLayout, RecyclerView rvRecommendStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mrlEmpty = mrlEmpty;
    this.refreshLayout = refreshLayout;
    this.rvRecommendStore = rvRecommendStore;
  }

  public abstract void setViewModel(@Nullable StoreRecViewModel viewModel);

  @Nullable
  public StoreRecViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStoreRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the parent only provides layout parameters, and the inflated view
    // is returned without being added to it.
    return ViewDataBinding.<FragmentStoreRecommendBinding>inflateInternal(inflater, R.layout.fragment_store_recommend, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_store_recommend layout.
   */
  public static FragmentStoreRecommendBinding bind(@NonNull View view) {
    // Valid only for the root view of an inflated fragment_store_recommend, since the lookup is
    // tied to that layout id.
    return (FragmentStoreRecommendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_store_recommend);
  }
}
