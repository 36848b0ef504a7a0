/*
 * Declares the typed view handles for the activity_store_auth layout, an ImageView and a
 * ShapeButton. It also routes every inflate and bind overload into the base ViewDataBinding with
 * that layout id. A subclass supplies the two views through the protected constructor, and callers
 * get instances from the static factories.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.widget.ShapeButton;

public abstract class ActivityStoreAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ShapeButton sbConfirm;

  /**
   * Called by the subclass with views it has already looked up. The fields are final, so they keep
   * these views for the life of the binding.
   */
  protected ActivityStoreAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAuth, ShapeButton sbConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuth = ivAuth;
    this.sbConfirm = sbConfirm;
  }

  @NonNull
  public static ActivityStoreAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and leaves the work to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreAuthBinding>inflateInternal(inflater, R.layout.activity_store_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is created without a parent and returned
    // detached.
    return ViewDataBinding.<ActivityStoreAuthBinding>inflateInternal(inflater, R.layout.activity_store_auth, null, false, component);
  }

  public static ActivityStoreAuthBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base bind returns for this view and R.layout.activity_store_auth.
    return (ActivityStoreAuthBinding)bind(component, view, R.layout.activity_store_auth);
  }
}
