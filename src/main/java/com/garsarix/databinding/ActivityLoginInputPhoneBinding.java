/*
 * Binds the views of layout activity_login_input_phone for use from Java and holds one bindable
 * BaseViewModel. The static inflate and bind methods ask the data binding runtime for the layout's
 * binding object and cast it to this type. A subclass then passes the located views into the
 * constructor, which stores them in the public final fields. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the overload that does, so each pair ends in the same
 * runtime call.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;

public abstract class ActivityLoginInputPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPhoneLogin;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerCode;

  /**
   * Read through getViewModel; only the subclass's setViewModel writes it, so the two must stay
   * consistent.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Each view argument is stored unchanged, so the caller fixes which located view lands in which
   * field; _localFieldCount tells the base class how many observable slots the subclass will
   * register.
   */
  protected ActivityLoginInputPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPhoneLogin, EditText edtPhone, ImageView ivBack, View line, LinearLayout llInput,
      TextView tvAgree, TextView tvClear, TextView tvTitle, TextView tvVerCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPhoneLogin = cbPhoneLogin;
    this.edtPhone = edtPhone;
    this.ivBack = ivBack;
    this.line = line;
    this.llInput = llInput;
    this.tvAgree = tvAgree;
    this.tvClear = tvClear;
    this.tvTitle = tvTitle;
    this.tvVerCode = tvVerCode;
  }

  /**
   * Left abstract so the concrete binding decides whether storing the model also marks views dirty
   * and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel baseViewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root only supplies layout parameters unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login_input_phone and returns the binding the
    // runtime builds for it.
    return ViewDataBinding.<ActivityLoginInputPhoneBinding>inflateInternal(inflater, R.layout.activity_login_input_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is detached and its root is not sized
    // from any parent.
    return ViewDataBinding.<ActivityLoginInputPhoneBinding>inflateInternal(inflater, R.layout.activity_login_input_phone, null, false, component);
  }

  public static ActivityLoginInputPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginInputPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of this layout; the cast relies
    // on the runtime returning this layout's binding type.
    return (ActivityLoginInputPhoneBinding)bind(component, view, R.layout.activity_login_input_phone);
  }
}
