/*
 * Holds typed, final references to the views of the activity_about layout, including the included
 * top bar as its own nested binding, plus a view-model slot that subclasses fill through
 * setViewModel. The static inflate and bind factories are the entry points: they build or look up
 * the layout and return the concrete binding. That binding's constructor passes the found views
 * into this class's constructor, which sets each field once for the binding's life.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garsarix.ui.mine.viewmodel.AboutViewModel;
import com.garsarix.widget.ShapeButton;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TopBarBinding layoutTop;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final RelativeLayout rlPvt;

  @NonNull
  public final RelativeLayout rlUserService;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final ShapeButton sbLogOut;

  @NonNull
  public final TextView tvVersion;

  /**
   * Read back by getViewModel; only a subclass's setViewModel writes it, and it stays null until
   * one is set.
   */
  @Bindable
  protected AboutViewModel mViewModel;

  /**
   * Each value lands in the field of the same position, so a subclass must pass views in this
   * exact order; _localFieldCount tells the base class how many observed fields the subclass
   * tracks.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, TopBarBinding layoutTop, LinearLayout llAbout, RelativeLayout rlPvt,
      RelativeLayout rlUserService, RelativeLayout rlVersion, ShapeButton sbLogOut,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.layoutTop = layoutTop;
    this.llAbout = llAbout;
    this.rlPvt = rlPvt;
    this.rlUserService = rlUserService;
    this.rlVersion = rlVersion;
    this.sbLogOut = sbLogOut;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout parameters but the new view is not
    // added to it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
