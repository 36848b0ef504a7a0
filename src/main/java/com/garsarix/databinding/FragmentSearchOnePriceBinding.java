/*
 * Holds the ten id'd views of fragment_search_one_price and a slot for a SearchOnePieceViewModel.
 * The views are the radio group with its four buttons, the two price arrow images, the empty-state
 * layout, the refresh layout and the list. A concrete subclass hands every view in through the
 * constructor and implements setViewModel, and getViewModel reads mViewModel back. The static
 * inflate and bind methods produce a binding either by inflating the layout or by wrapping an
 * already inflated root.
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
import com.garsarix.ui.goods.viewmodel.SearchOnePieceViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_search_one_price: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentSearchOnePriceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPriceDown;

  @NonNull
  public final ImageView ivPriceUp;

  @NonNull
  public final MultiRelativeLayout layoutEmpty;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbLately;

  @NonNull
  public final RadioButton rbPrice;

  @NonNull
  public final RadioButton rbSales;

  @NonNull
  public final RecyclerView recyclerOp;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgAuction;

  @Bindable
  protected SearchOnePieceViewModel mViewModel;

  /**
   * Views arrive in field-name order, so a subclass must pass each one in exactly this position;
   * for example, ivPriceDown comes first although its mapped slot is 7.
   */
  protected FragmentSearchOnePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPriceDown, ImageView ivPriceUp, MultiRelativeLayout layoutEmpty, RadioButton rbAll,
      RadioButton rbLately, RadioButton rbPrice, RadioButton rbSales, RecyclerView recyclerOp,
      SmartRefreshLayout refreshLayout, RadioGroup rgAuction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPriceDown = ivPriceDown;
    this.ivPriceUp = ivPriceUp;
    this.layoutEmpty = layoutEmpty;
    this.rbAll = rbAll;
    this.rbLately = rbLately;
    this.rbPrice = rbPrice;
    this.rbSales = rbSales;
    this.recyclerOp = recyclerOp;
    this.refreshLayout = refreshLayout;
    this.rgAuction = rgAuction;
  }

  /**
   * The concrete subclass implements this and decides what a new model triggers; here it only
   * stores it.
   */
  public abstract void setViewModel(@Nullable SearchOnePieceViewModel viewModel);

  @Nullable
  public SearchOnePieceViewModel getViewModel() {
    // Null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchOnePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new tree joins root only when attachToRoot is true; otherwise root just lends layout
    // parameters.
    return ViewDataBinding.<FragmentSearchOnePriceBinding>inflateInternal(inflater, R.layout.fragment_search_one_price, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchOnePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_search_one_price layout.
   */
  public static FragmentSearchOnePriceBinding bind(@NonNull View view) {
    // Keyed by the layout id, so the built binding is of this type.
    return (FragmentSearchOnePriceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_one_price);
  }
}
