/*
 * Exposes the three views of the deliver-orders layout as final typed fields and supplies static
 * factories that either inflate that layout or bind a view already built from it. All factories
 * pass this layout's id to the library's inflateInternal or bind, and those without a component
 * argument use the default component.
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

public abstract class FragmentOrderDeliverBinding extends ViewDataBinding {
  @NonNull
  public final MultiRelativeLayout mrlLayout;

  /**
   * The concrete class takes this from slot 2, even though it comes before the refresh view here,
   * which sits in slot 1.
   */
  @NonNull
  public final RecyclerView recyclerOrder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This constructor is protected, so subclasses or this package construct it, passing views
   * already found and cast.
   */
  protected FragmentOrderDeliverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiRelativeLayout mrlLayout, RecyclerView recyclerOrder,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mrlLayout = mrlLayout;
    this.recyclerOrder = recyclerOrder;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentOrderDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentOrderDeliverBinding>inflateInternal(inflater, R.layout.fragment_order_deliver, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDeliverBinding>inflateInternal(inflater, R.layout.fragment_order_deliver, null, false, component);
  }

  public static FragmentOrderDeliverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderDeliverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library builds this binding for the given view under this layout's id.
    return (FragmentOrderDeliverBinding)bind(component, view, R.layout.fragment_order_deliver);
  }
}
