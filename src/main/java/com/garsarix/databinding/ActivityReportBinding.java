/*
 * Declares the abstract binding type for the activity_report layout. It exposes a text field, an
 * image view and a confirm button, plus a bindable BaseViewModel. A concrete subclass maps the
 * views and sets the model. Every static inflate and bind overload goes through ViewDataBinding
 * with this layout id. The overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.garsarix.widget.ShapeButton;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShapeButton sbConfirm;

  /**
   * Written only by the subclass's setViewModel and readable through getViewModel. It may be null.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The parameter order (edtContent, ivImage, sbConfirm) is the order the subclass must pass its
   * mapped views in.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtContent, ImageView ivImage, ShapeButton sbConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtContent = edtContent;
    this.ivImage = ivImage;
    this.sbConfirm = sbConfirm;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  /**
   * The view must be the root of an activity_report inflation.
   */
  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id selects this type's implementation.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
