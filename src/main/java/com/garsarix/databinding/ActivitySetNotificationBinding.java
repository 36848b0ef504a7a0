/*
 * Abstract binding for the notification settings screen. It exposes a system-notification row with
 * its arrow image and status text, plus four switches, as public fields. The bindable variable is
 * typed BaseViewModel, so an instance of any subclass of it can be stored. All static factories
 * inflate or bind R.layout.activity_set_notification, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.garsarix.widget.RoundRelativeLayout;

public abstract class ActivitySetNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  /**
   * A RoundRelativeLayout from the app's widget package, not a platform class.
   */
  @NonNull
  public final RoundRelativeLayout rlSetSysNotify;

  @NonNull
  public final Switch swAppNotify;

  @NonNull
  public final Switch swShake;

  @NonNull
  public final Switch swTargetedPush;

  @NonNull
  public final Switch swVoice;

  @NonNull
  public final TextView tvNotifyStatus;

  /**
   * Null until the subclass's setViewModel assigns it; getViewModel returns it as is.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Parameters follow field-name order, not layout order. The subclass passes switch slots as app
   * 5, shake 7, targeted push 8, voice 6; since all four share a type, a swapped order still
   * compiles.
   */
  protected ActivitySetNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMore, RoundRelativeLayout rlSetSysNotify,
      Switch swAppNotify, Switch swShake, Switch swTargetedPush, Switch swVoice,
      TextView tvNotifyStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.rlSetSysNotify = rlSetSysNotify;
    this.swAppNotify = swAppNotify;
    this.swShake = swShake;
    this.swTargetedPush = swTargetedPush;
    this.swVoice = swVoice;
    this.tvNotifyStatus = tvNotifyStatus;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect.
    return ViewDataBinding.<ActivitySetNotificationBinding>inflateInternal(inflater, R.layout.activity_set_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached.
    return ViewDataBinding.<ActivitySetNotificationBinding>inflateInternal(inflater, R.layout.activity_set_notification, null, false, component);
  }

  public static ActivitySetNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result.
    return (ActivitySetNotificationBinding)bind(component, view, R.layout.activity_set_notification);
  }
}
