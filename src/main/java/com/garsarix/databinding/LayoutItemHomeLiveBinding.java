package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;

/**
 * Binding of R.layout.layout_item_home_live: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class LayoutItemHomeLiveBinding extends ViewDataBinding {
  protected LayoutItemHomeLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutItemHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutItemHomeLiveBinding>inflateInternal(inflater, R.layout.layout_item_home_live, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated layout_item_home_live layout.
   */
  public static LayoutItemHomeLiveBinding bind(@NonNull View view) {
    return (LayoutItemHomeLiveBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_home_live);
  }
}
