/*
 * Abstract typed handle on the activity_set_auth layout, whose final fields expose one EditText
 * plus the layout's image views and text views. Unlike the list binding, it has no view model
 * field or setter, so it exposes views only. The static inflate and bind methods pass the layout
 * id to ViewDataBinding. That call creates the concrete subclass, which calls the protected
 * constructor with the mapped views.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivitySetAuthBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtStoreName;

  @NonNull
  public final ImageView ivCameraBack;

  @NonNull
  public final ImageView ivCameraFront;

  @NonNull
  public final ImageView ivCameraHand;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivCardFront;

  @NonNull
  public final ImageView ivCardPortrait;

  @NonNull
  public final ImageView ivMoreLogo;

  /**
   * Typed as the Material library's ShapeableImageView, so its shape API is available on top of
   * the plain ImageView API.
   */
  @NonNull
  public final ShapeableImageView sivLogo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvUploadBack;

  @NonNull
  public final TextView tvUploadFront;

  @NonNull
  public final TextView tvUploadHand;

  /**
   * Arguments are assigned in declaration order. Several share a type (seven ImageView-compatible,
   * six TextView), so a swapped argument in the subclass would compile but bind the wrong view.
   */
  protected ActivitySetAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtStoreName, ImageView ivCameraBack, ImageView ivCameraFront, ImageView ivCameraHand,
      ImageView ivCardBack, ImageView ivCardFront, ImageView ivCardPortrait, ImageView ivMoreLogo,
      ShapeableImageView sivLogo, TextView tvAddress, TextView tvLogo, TextView tvProtocol,
      TextView tvUploadBack, TextView tvUploadFront, TextView tvUploadHand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtStoreName = edtStoreName;
    this.ivCameraBack = ivCameraBack;
    this.ivCameraFront = ivCameraFront;
    this.ivCameraHand = ivCameraHand;
    this.ivCardBack = ivCardBack;
    this.ivCardFront = ivCardFront;
    this.ivCardPortrait = ivCardPortrait;
    this.ivMoreLogo = ivMoreLogo;
    this.sivLogo = sivLogo;
    this.tvAddress = tvAddress;
    this.tvLogo = tvLogo;
    this.tvProtocol = tvProtocol;
    this.tvUploadBack = tvUploadBack;
    this.tvUploadFront = tvUploadFront;
    this.tvUploadHand = tvUploadHand;
  }

  /**
   * Delegates to the four-argument overload using DataBindingUtil's default component.
   */
  @NonNull
  public static ActivitySetAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_set_auth and returns its binding. root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivitySetAuthBinding>inflateInternal(inflater, R.layout.activity_set_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is left detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivitySetAuthBinding>inflateInternal(inflater, R.layout.activity_set_auth, null, false, component);
  }

  public static ActivitySetAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view must have been inflated from activity_set_auth.
    return (ActivitySetAuthBinding)bind(component, view, R.layout.activity_set_auth);
  }
}
