/*
 * Declares the list view field and view-model slot for the auction draft fragment layout, plus
 * static inflate and bind methods. The subclass fills recyclerAuctioning from its slot array and
 * supplies setViewModel. inflate creates views and binding together, while bind wraps a root
 * already inflated from this layout.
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
import com.garsarix.base.BaseViewModel;

/**
 * Binding of R.layout.fragment_auction_draft: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentAuctionDraftBinding extends ViewDataBinding {
  /**
   * Final, so it refers to the same RecyclerView for the binding's life.
   */
  @NonNull
  public final RecyclerView recyclerAuctioning;

  /**
   * Read by getViewModel and written by the subclass.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected FragmentAuctionDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerAuctioning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerAuctioning = recyclerAuctioning;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAuctionDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the tree is not added to root.
    return ViewDataBinding.<FragmentAuctionDraftBinding>inflateInternal(inflater, R.layout.fragment_auction_draft, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAuctionDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_auction_draft layout.
   */
  public static FragmentAuctionDraftBinding bind(@NonNull View view) {
    return (FragmentAuctionDraftBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auction_draft);
  }
}
