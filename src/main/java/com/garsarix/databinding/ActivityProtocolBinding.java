/*
 * Declares the view references for activity_protocol: the ImageView ivBack, a ProgressBar, a title
 * TextView and this app's BridgeWebView. It also declares a nullable BaseViewModel variable and
 * the inflate and bind entry points for that layout. The overloads without a component supply
 * DataBindingUtil's default component and delegate to the deprecated ones. The deprecated
 * overloads call inflateInternal or bind with R.layout.activity_protocol, and the result is cast
 * to this type.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.garsarix.jsbridge.BridgeWebView;

public abstract class ActivityProtocolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's BridgeWebView, so callers can reach its members without a cast.
   */
  @NonNull
  public final BridgeWebView webView;

  /**
   * Null until setViewModel is called on the concrete binding; getViewModel returns it unchanged.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Each view is stored once here and is final, so the subclass must pass all four views in this
   * order.
   */
  protected ActivityProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ProgressBar progressBar, TextView tvTitle, BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * Implemented by the concrete subclass, which decides how the value is stored and when a rebind
   * is requested.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached.
    return ViewDataBinding.<ActivityProtocolBinding>inflateInternal(inflater, R.layout.activity_protocol, null, false, component);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProtocolBinding>inflateInternal(inflater, R.layout.activity_protocol, root, attachToRoot, component);
  }

  public static ActivityProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_protocol for this cast to hold.
    return (ActivityProtocolBinding)bind(component, view, R.layout.activity_protocol);
  }
}
