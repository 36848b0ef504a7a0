/*
 * Declares the phone-binding layout's views that callers use directly, a check box, the phone edit
 * text, a login button and two text views, together with the bindable AuthBindPhoneViewModel. The
 * concrete subclass supplies these views from the inflated tree and binds the view model to them.
 * The static inflate and bind methods return that subclass through the data-binding library's
 * default component.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.login.viewmodel.AuthBindPhoneViewModel;
import com.garsarix.widget.ShapeButton;

/**
 * Binding of R.layout.activity_auth_bind_phone: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityAuthBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPhoneLogin;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ShapeButton sbLogin;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Written by the subclass's setViewModel, which also schedules a rebind; the subclass's text
   * listeners read it each time text changes.
   */
  @Bindable
  protected AuthBindPhoneViewModel mViewModel;

  protected ActivityAuthBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPhoneLogin, EditText etPhone, ShapeButton sbLogin, TextView tvAgree,
      TextView tvGetCode) {
    // The subclass passes 2: one observable slot for the view model's phone field and one for its
    // code field.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPhoneLogin = cbPhoneLogin;
    this.etPhone = etPhone;
    this.sbLogin = sbLogin;
    this.tvAgree = tvAgree;
    this.tvGetCode = tvGetCode;
  }

  public abstract void setViewModel(@Nullable AuthBindPhoneViewModel viewModel);

  @Nullable
  public AuthBindPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAuthBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; when attachToRoot is true the layout is also added to
    // root.
    return ViewDataBinding.<ActivityAuthBindPhoneBinding>inflateInternal(inflater, R.layout.activity_auth_bind_phone, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout unattached, with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_auth_bind_phone layout.
   */
  public static ActivityAuthBindPhoneBinding bind(@NonNull View view) {
    // Binds a view inflated earlier, using the same default component as inflate.
    return (ActivityAuthBindPhoneBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_auth_bind_phone);
  }
}
