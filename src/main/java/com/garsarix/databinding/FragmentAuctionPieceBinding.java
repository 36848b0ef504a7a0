/*
 * Typed access to the fragment_auction_piece layout, which exposes a single RecyclerView and
 * declares no variable. Callers get an instance from inflate or bind. Either way, the data binding
 * runtime creates the concrete subclass, whose constructor hands the list view to this class.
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
 * Binding of R.layout.fragment_auction_piece: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentAuctionPieceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerPiece;

  /**
   * The concrete subclass passes 0 for _localFieldCount, as it watches no observable fields.
   */
  protected FragmentAuctionPieceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerPiece) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerPiece = recyclerPiece;
  }

  @NonNull
  public static FragmentAuctionPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAuctionPieceBinding>inflateInternal(inflater, R.layout.fragment_auction_piece, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAuctionPieceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_auction_piece layout.
   */
  public static FragmentAuctionPieceBinding bind(@NonNull View view) {
    return (FragmentAuctionPieceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auction_piece);
  }
}
