/*
 * Typed entry point for the activity_trim_video layout, which exposes no view fields and no
 * variables. Every inflate and bind factory funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The short forms supply DataBindingUtil's default
 * component.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;

public abstract class ActivityTrimVideoBinding extends ViewDataBinding {
  /**
   * Only forwards to the base, because there are no fields to fill.
   */
  protected ActivityTrimVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityTrimVideoBinding>inflateInternal(inflater, R.layout.activity_trim_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the new root detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityTrimVideoBinding>inflateInternal(inflater, R.layout.activity_trim_video, null, false, component);
  }

  @NonNull
  public static ActivityTrimVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrimVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of activity_trim_video.
    return (ActivityTrimVideoBinding)bind(component, view, R.layout.activity_trim_video);
  }
}
