/*
 * Typed access to the fragment_auction_latest layout, whose only view with an id is a
 * RecyclerView. No variable is declared, so there is no view model getter or setter. Instances
 * come from inflate or bind, and the data binding runtime builds the concrete subclass that passes
 * the list view to the constructor.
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
 * Binding of R.layout.fragment_auction_latest: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentAuctionLatestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerAuctionLatest;

  /**
   * _localFieldCount counts the observable fields the subclass watches; the concrete subclass
   * passes 0.
   */
  protected FragmentAuctionLatestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerAuctionLatest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerAuctionLatest = recyclerAuctionLatest;
  }

  @NonNull
  public static FragmentAuctionLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAuctionLatestBinding>inflateInternal(inflater, R.layout.fragment_auction_latest, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAuctionLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return an unattached view whose root layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_auction_latest layout.
   */
  public static FragmentAuctionLatestBinding bind(@NonNull View view) {
    return (FragmentAuctionLatestBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auction_latest);
  }
}
