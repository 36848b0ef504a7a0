/*
 * Gives typed access to the activity_bind_input_phone layout. Its six id views, a check box, an
 * edit field, an image and three texts, are reachable as final fields once inflate or bind has
 * returned. The bound model is typed only as BaseViewModel and is stored by the Impl subclass
 * through setViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;

/**
 * Binding of R.layout.activity_bind_input_phone: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityBindInputPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPhoneLogin;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvVerCode;

  /**
   * Written only through the subclass's setViewModel and returned as is by getViewModel; it is
   * null before the first call.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. The Impl therefore passes its mapped slots out of order: cbPhoneLogin, listed first,
   * receives slot 5, and edtPhone receives slot 2.
   */
  protected ActivityBindInputPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPhoneLogin, EditText edtPhone, ImageView ivBack, TextView tvAgree, TextView tvClear,
      TextView tvVerCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPhoneLogin = cbPhoneLogin;
    this.edtPhone = edtPhone;
    this.ivBack = ivBack;
    this.tvAgree = tvAgree;
    this.tvClear = tvClear;
    this.tvVerCode = tvVerCode;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default binding component on each call. inflateInternal both inflates and
    // binds, so the returned object already has every view field filled.
    return ViewDataBinding.<ActivityBindInputPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_input_phone, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut uses no parent and no attach, so the caller is responsible for placing the
    // returned root view.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_bind_input_phone layout.
   */
  public static ActivityBindInputPhoneBinding bind(@NonNull View view) {
    return (ActivityBindInputPhoneBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_bind_input_phone);
  }
}
