/*
 * Holds typed references to nine views of fragment_nft_market (three CheckBoxes, three TextViews,
 * an ImageView, a RecyclerView and a SmartRefreshLayout) plus an NftMarketViewModel slot. A
 * concrete subclass passes the views to the protected constructor and implements setViewModel.
 * getViewModel returns the protected field that subclass writes. inflate builds the view tree and
 * the binding together, while bind attaches to a root already inflated from this layout. Both use
 * the library's default binding component.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.nft.viewmodel.NftMarketViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_nft_market: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentNftMarketBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbTradeCount;

  @NonNull
  public final CheckBox cbTradePrice;

  @NonNull
  public final CheckBox cbTradeTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerMarket;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTradeCount;

  @NonNull
  public final TextView tvTradePrice;

  @NonNull
  public final TextView tvTradeTime;

  /**
   * Protected so the subclass's setViewModel can write it; it is null until then.
   */
  @Bindable
  protected NftMarketViewModel mViewModel;

  /**
   * The nine views come in alphabetical field order, and the subclass must pass them in this
   * order, since views of the same type, such as the three CheckBoxes, would be swapped without
   * any compile error.
   */
  protected FragmentNftMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbTradeCount, CheckBox cbTradePrice, CheckBox cbTradeTime, ImageView ivBack,
      RecyclerView recyclerMarket, SmartRefreshLayout refreshLayout, TextView tvTradeCount,
      TextView tvTradePrice, TextView tvTradeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTradeCount = cbTradeCount;
    this.cbTradePrice = cbTradePrice;
    this.cbTradeTime = cbTradeTime;
    this.ivBack = ivBack;
    this.recyclerMarket = recyclerMarket;
    this.refreshLayout = refreshLayout;
    this.tvTradeCount = tvTradeCount;
    this.tvTradePrice = tvTradePrice;
    this.tvTradeTime = tvTradeTime;
  }

  public abstract void setViewModel(@Nullable NftMarketViewModel viewModel);

  @Nullable
  public NftMarketViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNftMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is the parent only when attachToRoot is true; otherwise it supplies layout parameters
    // alone.
    return ViewDataBinding.<FragmentNftMarketBinding>inflateInternal(inflater, R.layout.fragment_nft_market, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNftMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_nft_market layout.
   */
  public static FragmentNftMarketBinding bind(@NonNull View view) {
    // A binding of another class on this view makes the cast throw ClassCastException.
    return (FragmentNftMarketBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_nft_market);
  }
}
