/*
 * Declares the abstract binding type for the activity_report_type layout. It exposes six
 * RelativeLayout rows, rlReport1 to rlReport6, and a bindable BaseViewModel that a concrete
 * subclass sets. Each static inflate and bind overload ends in ViewDataBinding with this layout
 * id. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;

public abstract class ActivityReportTypeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlReport1;

  @NonNull
  public final RelativeLayout rlReport2;

  @NonNull
  public final RelativeLayout rlReport3;

  @NonNull
  public final RelativeLayout rlReport4;

  @NonNull
  public final RelativeLayout rlReport5;

  @NonNull
  public final RelativeLayout rlReport6;

  /**
   * Only the subclass's setViewModel writes this field. getViewModel returns it and may return
   * null.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The six rows are taken in numeric order, and a subclass must pass its mapped views in that
   * same order.
   */
  protected ActivityReportTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlReport1, RelativeLayout rlReport2, RelativeLayout rlReport3,
      RelativeLayout rlReport4, RelativeLayout rlReport5, RelativeLayout rlReport6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlReport1 = rlReport1;
    this.rlReport2 = rlReport2;
    this.rlReport3 = rlReport3;
    this.rlReport4 = rlReport4;
    this.rlReport5 = rlReport5;
    this.rlReport6 = rlReport6;
  }

  /**
   * The concrete subclass decides whether setting the model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The inflated tree is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportTypeBinding>inflateInternal(inflater, R.layout.activity_report_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @Deprecated
  @NonNull
  public static ActivityReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportTypeBinding>inflateInternal(inflater, R.layout.activity_report_type, null, false, component);
  }

  /**
   * The view must be the root of an activity_report_type inflation.
   */
  public static ActivityReportTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this type's implementation.
    return (ActivityReportTypeBinding)bind(component, view, R.layout.activity_report_type);
  }
}
