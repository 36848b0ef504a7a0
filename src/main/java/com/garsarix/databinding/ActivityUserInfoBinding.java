/*
 * Typed view holder for the activity_user_info layout. It holds twelve view references (a
 * CircleImageView, four ImageViews, two LinearLayouts, a ShapeButton and four TextViews) plus a
 * nullable UserInfoViewModel. The static inflate and bind factories route through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. A concrete subclass
 * supplies the views and the body of setViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.mine.viewmodel.UserInfoViewModel;
import com.garsarix.widget.CircleImageView;
import com.garsarix.widget.ShapeButton;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  /**
   * The widget class comes from com.garsarix.widget; the binding only holds the reference and sets
   * no image.
   */
  @NonNull
  public final CircleImageView civUserAvatar;

  @NonNull
  public final ImageView ivLockPhone;

  @NonNull
  public final ImageView ivLockWechat;

  @NonNull
  public final ImageView ivMorePhone;

  @NonNull
  public final ImageView ivMoreWechat;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llUserAvatar;

  @NonNull
  public final ShapeButton sbLogOut;

  @NonNull
  public final TextView tvGmtCreate;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvWeixin;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected UserInfoViewModel mViewModel;

  /**
   * Views arrive ordered by field name, and each is stored once in a final field, so they cannot
   * be swapped after construction.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civUserAvatar, ImageView ivLockPhone, ImageView ivLockWechat,
      ImageView ivMorePhone, ImageView ivMoreWechat, LinearLayout llLayout,
      LinearLayout llUserAvatar, ShapeButton sbLogOut, TextView tvGmtCreate, TextView tvNickname,
      TextView tvUserPhone, TextView tvWeixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civUserAvatar = civUserAvatar;
    this.ivLockPhone = ivLockPhone;
    this.ivLockWechat = ivLockWechat;
    this.ivMorePhone = ivMorePhone;
    this.ivMoreWechat = ivMoreWechat;
    this.llLayout = llLayout;
    this.llUserAvatar = llUserAvatar;
    this.sbLogOut = sbLogOut;
    this.tvGmtCreate = tvGmtCreate;
    this.tvNickname = tvNickname;
    this.tvUserPhone = tvUserPhone;
    this.tvWeixin = tvWeixin;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only lends layout params and the caller adds the root
    // itself.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached with no parent layout params.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of activity_user_info.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
