/*
 * Declares the typed handle for the self-employed detail layout: twenty final view fields, the
 * view model it holds, and static factories that either inflate the layout or attach to one
 * already inflated. A concrete subclass supplies the views through the protected constructor and
 * implements setViewModel. Callers then read views from the fields and the model through
 * getViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.main.viewmodel.SelfEmployedViewModel;
import com.garsarix.ui.widget.view.TagTextView;
import com.youth.banner.Banner;

/**
 * Binding of R.layout.activity_self_employed_detail: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivitySelfEmployedDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final RelativeLayout rlIndemnity;

  @NonNull
  public final RelativeLayout rlSku;

  @NonNull
  public final TagTextView tagText;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvUnderlinePrice;

  @NonNull
  public final WebView webView;

  @Bindable
  protected SelfEmployedViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of field name. Nine TextView parameters sit side by side,
   * so a caller that swaps two of them still compiles but fills the wrong fields. _localFieldCount
   * goes to ViewDataBinding as the number of observable slots a subclass may register.
   */
  protected ActivitySelfEmployedDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivBack, ImageView ivCollect, ImageView ivShare, LinearLayout llChat,
      LinearLayout llHome, LinearLayout llReport, RelativeLayout rlIndemnity, RelativeLayout rlSku,
      TagTextView tagText, TextView tvChat, TextView tvConfirm, TextView tvHome,
      TextView tvIndicator, TextView tvPrice, TextView tvReport, TextView tvService, TextView tvSku,
      TextView tvUnderlinePrice, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.llChat = llChat;
    this.llHome = llHome;
    this.llReport = llReport;
    this.rlIndemnity = rlIndemnity;
    this.rlSku = rlSku;
    this.tagText = tagText;
    this.tvChat = tvChat;
    this.tvConfirm = tvConfirm;
    this.tvHome = tvHome;
    this.tvIndicator = tvIndicator;
    this.tvPrice = tvPrice;
    this.tvReport = tvReport;
    this.tvService = tvService;
    this.tvSku = tvSku;
    this.tvUnderlinePrice = tvUnderlinePrice;
    this.webView = webView;
  }

  /**
   * Implemented by the concrete binding, which decides whether a new model marks anything dirty.
   */
  public abstract void setViewModel(@Nullable SelfEmployedViewModel viewModel);

  @Nullable
  public SelfEmployedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelfEmployedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the data binding library with its default component; when attachToRoot is
    // false, root only guides layout parameters and the view is not added to it.
    return ViewDataBinding.<ActivitySelfEmployedDetailBinding>inflateInternal(inflater, R.layout.activity_self_employed_detail, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelfEmployedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned binding's root view is detached, and the caller must add it
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_self_employed_detail layout.
   */
  public static ActivitySelfEmployedDetailBinding bind(@NonNull View view) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (ActivitySelfEmployedDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_self_employed_detail);
  }
}
