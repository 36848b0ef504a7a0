/*
 * Binds the views of layout activity_login_message and holds one bindable LoginMessageViewModel.
 * The static inflate and bind methods obtain the layout's binding from the data binding runtime
 * and cast it to this type. The subclass hands the located views to the constructor, which keeps
 * them in public final fields. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the component-taking overload.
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
import com.garsarix.ui.login.viewmodel.LoginMessageViewModel;
import com.garsarix.widget.ShapeButton;

public abstract class ActivityLoginMessageBinding extends ViewDataBinding {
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
   * Read by the subclass's two-way text listeners and by its binding pass; written only by
   * setViewModel.
   */
  @Bindable
  protected LoginMessageViewModel mViewModel;

  /**
   * The subclass decides which located view fills each field; _localFieldCount is how many
   * observables it will register.
   */
  protected ActivityLoginMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPhoneLogin, EditText etPhone, ShapeButton sbLogin, TextView tvAgree,
      TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPhoneLogin = cbPhoneLogin;
    this.etPhone = etPhone;
    this.sbLogin = sbLogin;
    this.tvAgree = tvAgree;
    this.tvGetCode = tvGetCode;
  }

  /**
   * Abstract so the concrete binding can flag dirty state and schedule a rebind when the model
   * changes.
   */
  public abstract void setViewModel(@Nullable LoginMessageViewModel loginMessageViewModel);

  @Nullable
  public LoginMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login_message via inflateInternal and returns the runtime's
    // binding for it.
    return ViewDataBinding.<ActivityLoginMessageBinding>inflateInternal(inflater, R.layout.activity_login_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false yields a detached tree.
    return ViewDataBinding.<ActivityLoginMessageBinding>inflateInternal(inflater, R.layout.activity_login_message, null, false, component);
  }

  public static ActivityLoginMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of this layout; the cast assumes the runtime
    // produced this binding type.
    return (ActivityLoginMessageBinding)bind(component, view, R.layout.activity_login_message);
  }
}
