/*
 * Defines the base binding for fragment_store_auction. Its nine views are final fields: a
 * RadioGroup with three RadioButtons, two ImageViews, a MultiRelativeLayout, a SmartRefreshLayout
 * and a RecyclerView. It also holds a StoreAuctionViewModel, which the concrete subclass stores
 * through setViewModel. The constructor takes the views sorted alphabetically by field name, and
 * the subclass must pass them in exactly that order. Instances come from inflate or from bind on
 * an inflated root, both with the default DataBindingComponent.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.store.viewmodel.StoreAuctionViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_store_auction: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentStoreAuctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPriceDown;

  @NonNull
  public final ImageView ivPriceUp;

  @NonNull
  public final MultiRelativeLayout layoutEmpty;

  @NonNull
  public final RadioButton rbDeadline;

  @NonNull
  public final RadioButton rbLately;

  @NonNull
  public final RadioButton rbPrice;

  @NonNull
  public final RecyclerView recyclerAuction;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgAuction;

  /**
   * Null until setViewModel stores a model.
   */
  @Bindable
  protected StoreAuctionViewModel mViewModel;

  protected FragmentStoreAuctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPriceDown, ImageView ivPriceUp, MultiRelativeLayout layoutEmpty,
      RadioButton rbDeadline, RadioButton rbLately, RadioButton rbPrice,
      RecyclerView recyclerAuction, SmartRefreshLayout refreshLayout, RadioGroup rgAuction) {
    // Three RadioButtons and two ImageViews arrive as same-typed neighbours, so a caller that
    // swaps them still compiles. Position alone decides which field gets which view.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPriceDown = ivPriceDown;
    this.ivPriceUp = ivPriceUp;
    this.layoutEmpty = layoutEmpty;
    this.rbDeadline = rbDeadline;
    this.rbLately = rbLately;
    this.rbPrice = rbPrice;
    this.recyclerAuction = recyclerAuction;
    this.refreshLayout = refreshLayout;
    this.rgAuction = rgAuction;
  }

  /**
   * The implementation only stores the model; it schedules no rebind.
   */
  public abstract void setViewModel(@Nullable StoreAuctionViewModel viewModel);

  @Nullable
  public StoreAuctionViewModel getViewModel() {
    // Returns null if nothing was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentStoreAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_store_auction and returns a binding with all nine view fields assigned.
    return ViewDataBinding.<FragmentStoreAuctionBinding>inflateInternal(inflater, R.layout.fragment_store_auction, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false keep the view detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_store_auction layout.
   */
  public static FragmentStoreAuctionBinding bind(@NonNull View view) {
    // The cast relies on the default lookup returning this layout's binding class.
    return (FragmentStoreAuctionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_store_auction);
  }
}
