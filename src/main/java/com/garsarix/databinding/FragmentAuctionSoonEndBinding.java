/*
 * Typed access to the fragment_auction_soon_end layout, with one RecyclerView field and no
 * variable. inflate and bind both go through the data binding runtime. The runtime builds the
 * concrete subclass, which passes the RecyclerView found in the inflated tree to the constructor.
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
 * Binding of R.layout.fragment_auction_soon_end: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentAuctionSoonEndBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerAuctionEnd;

  /**
   * _localFieldCount is the number of watched observable fields; the concrete subclass passes 0.
   */
  protected FragmentAuctionSoonEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerAuctionEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerAuctionEnd = recyclerAuctionEnd;
  }

  @NonNull
  public static FragmentAuctionSoonEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAuctionSoonEndBinding>inflateInternal(inflater, R.layout.fragment_auction_soon_end, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAuctionSoonEndBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is left for the caller to add.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_auction_soon_end layout.
   */
  public static FragmentAuctionSoonEndBinding bind(@NonNull View view) {
    return (FragmentAuctionSoonEndBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auction_soon_end);
  }
}
