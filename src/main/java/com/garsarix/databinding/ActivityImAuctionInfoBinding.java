/*
 * Gives the auction-info screen's layout a typed binding with public handles on its empty-state
 * container, its list and its pull-to-refresh wrapper. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_im_auction_info. The bind overloads wrap
 * a view tree that is already inflated. Either way, callers get this type back without naming the
 * concrete subclass. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that does.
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
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds view references only and declares no bindable variable, so there is nothing for a caller
 * to set on the screen itself.
 */
public abstract class ActivityImAuctionInfoBinding extends ViewDataBinding {
  @NonNull
  public final MultiRelativeLayout mrlEmpty;

  @NonNull
  public final RecyclerView recyclerAuction;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass resolves the views before this runs, and they are stored in final fields, so they
   * cannot be replaced after construction.
   */
  protected ActivityImAuctionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiRelativeLayout mrlEmpty, RecyclerView recyclerAuction,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mrlEmpty = mrlEmpty;
    this.recyclerAuction = recyclerAuction;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityImAuctionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImAuctionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters, and the
    // caller must add the returned root view to a parent itself.
    return ViewDataBinding.<ActivityImAuctionInfoBinding>inflateInternal(inflater, R.layout.activity_im_auction_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImAuctionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below rather than the four-argument one, so no parent
    // is involved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImAuctionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the inflated root gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ActivityImAuctionInfoBinding>inflateInternal(inflater, R.layout.activity_im_auction_info, null, false, component);
  }

  /**
   * Suited to a view tree inflated elsewhere from the same layout, for example by setContentView
   * with the layout id.
   */
  public static ActivityImAuctionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityImAuctionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can look up the matching binding class, and the cast
    // then narrows the result to this type.
    return (ActivityImAuctionInfoBinding)bind(component, view, R.layout.activity_im_auction_info);
  }
}
