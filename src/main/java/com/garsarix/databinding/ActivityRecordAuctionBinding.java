/*
 * Declares the abstract binding type for the activity_record_auction layout. It exposes the tab
 * strip and the view pager and, unlike the recharge and report types, has no view model property.
 * The static inflate and bind overloads route through ViewDataBinding with this layout id. The
 * overloads without a component argument fall back to DataBindingUtil's default component.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityRecordAuctionBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabAuction;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount passes the number of observed fields through to ViewDataBinding.
   */
  protected ActivityRecordAuctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabAuction, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabAuction = tabAuction;
    this.viewPager = viewPager;
  }

  /**
   * Adds the inflated tree to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityRecordAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordAuctionBinding>inflateInternal(inflater, R.layout.activity_record_auction, root, attachToRoot, component);
  }

  /**
   * Inflates a detached tree, with no parent and no attaching.
   */
  @NonNull
  public static ActivityRecordAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordAuctionBinding>inflateInternal(inflater, R.layout.activity_record_auction, null, false, component);
  }

  /**
   * The view must be the root of an activity_record_auction inflation.
   */
  public static ActivityRecordAuctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordAuctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id choosing this type's implementation.
    return (ActivityRecordAuctionBinding)bind(component, view, R.layout.activity_record_auction);
  }
}
