/*
 * Declares the views with ids in fragment_product_draft, plus a slot for its view model and the
 * entry points that create a binding. Both inflate methods go through inflateInternal with the
 * default component, and bind wraps a view that is already inflated. A subclass fills the fields
 * through the constructor and decides in setViewModel whether a new model triggers a rebind.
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
import com.garsarix.ui.mine.viewmodel.ProductDraftViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_product_draft: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentProductDraftBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so this field holds whatever view class carries the id layout.
   */
  @NonNull
  public final View layout;

  @NonNull
  public final MultiRelativeLayout mrlEmpty;

  @NonNull
  public final RecyclerView recyclerDraft;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeButton sbPublish;

  /**
   * getViewModel reads this field; it stays null until setViewModel stores a model.
   */
  @Bindable
  protected ProductDraftViewModel mViewModel;

  /**
   * _localFieldCount tells the base how many observable fields the subclass watches. The views
   * arrive in name order.
   */
  protected FragmentProductDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layout, MultiRelativeLayout mrlEmpty, RecyclerView recyclerDraft,
      SmartRefreshLayout refreshLayout, ShapeButton sbPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.mrlEmpty = mrlEmpty;
    this.recyclerDraft = recyclerDraft;
    this.refreshLayout = refreshLayout;
    this.sbPublish = sbPublish;
  }

  public abstract void setViewModel(@Nullable ProductDraftViewModel viewModel);

  @Nullable
  public ProductDraftViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a given parent only supplies layout params and the view is not
    // added to it.
    return ViewDataBinding.<FragmentProductDraftBinding>inflateInternal(inflater, R.layout.fragment_product_draft, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not applied, and the caller attaches
    // the view itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_product_draft layout.
   */
  public static FragmentProductDraftBinding bind(@NonNull View view) {
    // The cast holds only when the view was inflated from this layout.
    return (FragmentProductDraftBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_product_draft);
  }
}
