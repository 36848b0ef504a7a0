/*
 * Declares typed handles for the code-entry login screen: the phone label, the code input and the
 * get-code text. It also holds that screen's view model and the inflate and bind entry points. The
 * concrete subclass supplies the three views through the protected constructor and implements
 * setViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.login.viewmodel.LoginInputCodeViewModel;
import com.garsarix.widget.VerifyCodeView;

/**
 * Binding of R.layout.activity_login_input_code: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityLoginInputCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginPhone;

  @NonNull
  public final VerifyCodeView verCode;

  /**
   * Holds the code-entry view model passed to setViewModel; null before that.
   */
  @Bindable
  protected LoginInputCodeViewModel mViewModel;

  /**
   * Parameters are in field-name order; subclasses map their slots onto this order.
   */
  protected ActivityLoginInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGetCode, TextView tvLoginPhone, VerifyCodeView verCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGetCode = tvGetCode;
    this.tvLoginPhone = tvLoginPhone;
    this.verCode = verCode;
  }

  public abstract void setViewModel(@Nullable LoginInputCodeViewModel viewModel);

  @Nullable
  public LoginInputCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginInputCodeBinding>inflateInternal(inflater, R.layout.activity_login_input_code, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_login_input_code layout.
   */
  public static ActivityLoginInputCodeBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from activity_login_input_code.
    return (ActivityLoginInputCodeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login_input_code);
  }
}
