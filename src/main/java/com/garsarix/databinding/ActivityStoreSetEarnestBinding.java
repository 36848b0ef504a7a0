/*
 * Describes the store deposit payment screen as typed references to its input field, payment
 * option rows and icons, submit button, protocol text, and the included top bar binding, plus a
 * nullable view model slot. Static inflate and bind helpers resolve
 * R.layout.activity_store_set_earnest through the data binding library. Overloads without a
 * component use DataBindingUtil's default one. Unlike a plain view field, layoutTop is itself a
 * binding, so callers reach the top bar's views through it.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.store.viewmodel.StoreSetEarnestViewModel;
import com.garsarix.widget.ShapeButton;

public abstract class ActivityStoreSetEarnestBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtEarnest;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivPayAlipay;

  @NonNull
  public final ImageView ivPayBalance;

  @NonNull
  public final ImageView ivPayWechat;

  @NonNull
  public final ImageView ivWechat;

  /**
   * Nested binding for the included top bar, exposed publicly so callers can reach its views; the
   * subclass also registers it as a contained binding.
   */
  @NonNull
  public final TopBarBinding layoutTop;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final ShapeButton sbEarnest;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Set only through the subclass's setViewModel; null until then.
   */
  @Bindable
  protected StoreSetEarnestViewModel mViewModel;

  /**
   * Thirteen positional arguments after the field count; the subclass reads each from a fixed
   * array slot, so the order must match.
   */
  protected ActivityStoreSetEarnestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtEarnest, ImageView ivAlipay, ImageView ivBalance,
      ImageView ivPayAlipay, ImageView ivPayBalance, ImageView ivPayWechat, ImageView ivWechat,
      TopBarBinding layoutTop, RelativeLayout rlAlipay, RelativeLayout rlBalance,
      RelativeLayout rlWechat, ShapeButton sbEarnest, TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtEarnest = edtEarnest;
    this.ivAlipay = ivAlipay;
    this.ivBalance = ivBalance;
    this.ivPayAlipay = ivPayAlipay;
    this.ivPayBalance = ivPayBalance;
    this.ivPayWechat = ivPayWechat;
    this.ivWechat = ivWechat;
    this.layoutTop = layoutTop;
    this.rlAlipay = rlAlipay;
    this.rlBalance = rlBalance;
    this.rlWechat = rlWechat;
    this.sbEarnest = sbEarnest;
    this.tvProtocol = tvProtocol;
  }

  /**
   * ActivityStoreSetEarnestBindingImpl stores the argument directly; null clears it.
   */
  public abstract void setViewModel(@Nullable StoreSetEarnestViewModel viewModel);

  @Nullable
  public StoreSetEarnestViewModel getViewModel() {
    // Returns the last model given to setViewModel, or null.
    return mViewModel;
  }

  /**
   * With attachToRoot false, a non-null root only provides layout parameters, and the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static ActivityStoreSetEarnestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityStoreSetEarnestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreSetEarnestBinding>inflateInternal(inflater, R.layout.activity_store_set_earnest, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, giving a detached root for setContentView.
   */
  @NonNull
  public static ActivityStoreSetEarnestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityStoreSetEarnestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root receives no parent layout parameters.
    return ViewDataBinding.<ActivityStoreSetEarnestBinding>inflateInternal(inflater, R.layout.activity_store_set_earnest, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_store_set_earnest layout, since the binding
   * is looked up by that layout id.
   */
  public static ActivityStoreSetEarnestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityStoreSetEarnestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id argument selects this binding type, which is why the cast holds.
    return (ActivityStoreSetEarnestBinding)bind(component, view, R.layout.activity_store_set_earnest);
  }
}
