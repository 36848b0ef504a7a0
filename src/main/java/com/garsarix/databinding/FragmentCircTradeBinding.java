/*
 * Declares the binding for fragment_circ_trade, with a RecyclerView, a SmartRefreshLayout and a
 * MultiRelativeLayout as final public fields, and an NftCircTradeViewModel slot that only a
 * subclass sets. The static inflate methods create the layout and the binding in one step, and
 * bind wraps an existing root.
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
import com.garsarix.ui.nft.viewmodel.NftCircTradeViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_circ_trade: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentCircTradeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiRelativeLayout rlLayout;

  @Bindable
  protected NftCircTradeViewModel mViewModel;

  /**
   * A subclass must pass the views in this name order, each matched to its own slot.
   */
  protected FragmentCircTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, SmartRefreshLayout refreshLayout, MultiRelativeLayout rlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
  }

  public abstract void setViewModel(@Nullable NftCircTradeViewModel viewModel);

  @Nullable
  public NftCircTradeViewModel getViewModel() {
    // Null until a subclass's setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentCircTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.fragment_circ_trade through the default component and returns the binding;
    // the root is added to root only if attachToRoot is true.
    return ViewDataBinding.<FragmentCircTradeBinding>inflateInternal(inflater, R.layout.fragment_circ_trade, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCircTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // The new root has no parent, so the caller attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_circ_trade layout.
   */
  public static FragmentCircTradeBinding bind(@NonNull View view) {
    return (FragmentCircTradeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_circ_trade);
  }
}
