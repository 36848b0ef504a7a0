/*
 * Declares the typed view handles and the view-model slot for the web-bridge screen, plus the
 * static ways to get a binding for it. The two inflate overloads build the view tree and its
 * binding together. bind attaches to a tree that is already inflated. All of them return the
 * concrete subclass, which fills the view fields through the protected constructor and implements
 * setViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.garsarix.jsbridge.BridgeWebView;

/**
 * Binding of R.layout.activity_js_bridge: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityJsBridgeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNftBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTopTab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BridgeWebView webView;

  /**
   * Holds the last value passed to setViewModel and is null until one is given; getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Subclasses call this with views they have already found; _localFieldCount is how many
   * observable fields the subclass watches.
   */
  protected ActivityJsBridgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivNftBack, ProgressBar progressBar, RelativeLayout rlTopTab,
      TextView tvTitle, BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivNftBack = ivNftBack;
    this.progressBar = progressBar;
    this.rlTopTab = rlTopTab;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityJsBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; only when attachToRoot is true is the new tree
    // added to root.
    return ViewDataBinding.<ActivityJsBridgeBinding>inflateInternal(inflater, R.layout.activity_js_bridge, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJsBridgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_js_bridge layout.
   */
  public static ActivityJsBridgeBinding bind(@NonNull View view) {
    // The result is cast to this type, so the layout id given here must match the one the view was
    // inflated from.
    return (ActivityJsBridgeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_js_bridge);
  }
}
