/*
 * Declares typed references to a LinearLayout and a RecyclerView from activity_pay_result, along
 * with inflate and bind entry points that return the concrete binding for that layout. The layout
 * declares no bindable variable, so there is no setter or getter. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated ones, which
 * call inflateInternal or bind.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;

public abstract class ActivityPayResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLayout;

  /**
   * Nothing in the binding sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView recyclerResult;

  protected ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLayout, RecyclerView recyclerResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
    this.recyclerResult = recyclerResult;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, and its XML layout parameters
    // are not applied.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, null, false, component);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, its layout parameters apply to the root, and attachToRoot decides whether the
    // root is also added to it.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, root, attachToRoot, component);
  }

  public static ActivityPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_pay_result for this cast to hold.
    return (ActivityPayResultBinding)bind(component, view, R.layout.activity_pay_result);
  }
}
