/*
 * Holds the fragment_store_one_piece views that carry an id and a StoreOpViewModel slot. The views
 * are two ImageViews, a RadioGroup with four RadioButtons, an empty-state layout, a RecyclerView
 * and a SmartRefreshLayout. The static inflate overloads and bind pass this layout's id and the
 * default binding component to ViewDataBinding, which returns an instance of a concrete subclass.
 * That subclass hands the views to the protected constructor and implements setViewModel;
 * getViewModel reads back what it stored.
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
import com.garsarix.ui.store.viewmodel.StoreOpViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_store_one_piece: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentStoreOnePieceBinding extends ViewDataBinding {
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
  public final RadioGroup rgOp;

  /**
   * Remains null until a model is stored through setViewModel.
   */
  @Bindable
  protected StoreOpViewModel mViewModel;

  /**
   * Ten views in alphabetical field order, each assigned once to a final field; _localFieldCount
   * is forwarded to ViewDataBinding unchanged.
   */
  protected FragmentStoreOnePieceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPriceDown, ImageView ivPriceUp, MultiRelativeLayout layoutEmpty, RadioButton rbAll,
      RadioButton rbLately, RadioButton rbPrice, RadioButton rbSales, RecyclerView recyclerOp,
      SmartRefreshLayout refreshLayout, RadioGroup rgOp) {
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
    this.rgOp = rgOp;
  }

  public abstract void setViewModel(@Nullable StoreOpViewModel viewModel);

  @Nullable
  public StoreOpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStoreOnePieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the optional parent lends only layout parameters; the returned root
    // is not added to it.
    return ViewDataBinding.<FragmentStoreOnePieceBinding>inflateInternal(inflater, R.layout.fragment_store_one_piece, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreOnePieceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the root is inflated detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_store_one_piece layout.
   */
  public static FragmentStoreOnePieceBinding bind(@NonNull View view) {
    // The cast is valid only when view is the root of an inflated fragment_store_one_piece,
    // because the lookup is keyed by this layout id.
    return (FragmentStoreOnePieceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_store_one_piece);
  }
}
