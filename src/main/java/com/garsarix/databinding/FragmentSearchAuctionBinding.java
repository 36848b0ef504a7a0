/*
 * Declares the views with ids in fragment_search_auction, plus a slot for the
 * SearchAuctionViewModel. These views are an empty-state layout, a radio group, four radio
 * buttons, a recycler and its refresh layout. The static inflate methods create a binding through
 * inflateInternal with the default component, and bind wraps a view that is already inflated. A
 * subclass supplies the views through the constructor and implements setViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.goods.viewmodel.SearchAuctionViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_search_auction: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentSearchAuctionBinding extends ViewDataBinding {
  @NonNull
  public final MultiRelativeLayout layoutEmpty;

  /**
   * rbAll, rbLately, rbStop and rbZero are separate fields. This class does not keep which one is
   * checked; that is read from the views themselves.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbLately;

  @NonNull
  public final RadioButton rbStop;

  @NonNull
  public final RadioButton rbZero;

  @NonNull
  public final RecyclerView recyclerAuction;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgAuction;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected SearchAuctionViewModel mViewModel;

  /**
   * The eight views arrive in name order, matching the order of the fields.
   */
  protected FragmentSearchAuctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiRelativeLayout layoutEmpty, RadioButton rbAll, RadioButton rbLately, RadioButton rbStop,
      RadioButton rbZero, RecyclerView recyclerAuction, SmartRefreshLayout refreshLayout,
      RadioGroup rgAuction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.rbAll = rbAll;
    this.rbLately = rbLately;
    this.rbStop = rbStop;
    this.rbZero = rbZero;
    this.recyclerAuction = recyclerAuction;
    this.refreshLayout = refreshLayout;
    this.rgAuction = rgAuction;
  }

  public abstract void setViewModel(@Nullable SearchAuctionViewModel viewModel);

  @Nullable
  public SearchAuctionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a given parent only lends layout params and the view is not added.
    return ViewDataBinding.<FragmentSearchAuctionBinding>inflateInternal(inflater, R.layout.fragment_search_auction, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_search_auction layout.
   */
  public static FragmentSearchAuctionBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from fragment_search_auction.
    return (FragmentSearchAuctionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_auction);
  }
}
