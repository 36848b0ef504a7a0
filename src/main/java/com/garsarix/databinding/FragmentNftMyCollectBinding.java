/*
 * Abstract base binding for fragment_nft_my_collect. It keeps final references to a RecyclerView,
 * a SmartRefreshLayout and a MultiRelativeLayout, a bindable NftMyCollectViewModel, and static
 * factories that inflate or bind the layout through the default component. Its concrete subclass
 * passes in the views and implements setViewModel.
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
import com.garsarix.ui.nft.viewmodel.NftMyCollectViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_nft_my_collect: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentNftMyCollectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerMine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiRelativeLayout rlLayout;

  /**
   * Null until setViewModel runs; getViewModel reads it back.
   */
  @Bindable
  protected NftMyCollectViewModel mViewModel;

  /**
   * The views are taken in field-name order, and the subclass in this package passes slots 3, 2
   * and 1.
   */
  protected FragmentNftMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerMine, SmartRefreshLayout refreshLayout, MultiRelativeLayout rlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerMine = recyclerMine;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
  }

  public abstract void setViewModel(@Nullable NftMyCollectViewModel viewModel);

  @Nullable
  public NftMyCollectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNftMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding for the inflated fragment_nft_my_collect. With attachToRoot false the
    // parent supplies only layout parameters.
    return ViewDataBinding.<FragmentNftMyCollectBinding>inflateInternal(inflater, R.layout.fragment_nft_my_collect, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNftMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_nft_my_collect layout.
   */
  public static FragmentNftMyCollectBinding bind(@NonNull View view) {
    // Uses the same default component as inflate.
    return (FragmentNftMyCollectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_nft_my_collect);
  }
}
