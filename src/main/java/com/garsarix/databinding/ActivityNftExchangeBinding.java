/*
 * Declares the typed view references for the NFT exchange form layout and the static entry points
 * that produce them. The inflate overloads inflate R.layout.activity_nft_exchange through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads
 * that take one. No bindable view model field is declared, so the form is reached only through
 * these view references.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityNftExchangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout llChoice;

  @NonNull
  public final ShapeableImageView sivCover;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Stores each view that the subclass takes from its bindings array; _localFieldCount goes to the
   * parent and sets how many observable fields the binding can track.
   */
  protected ActivityNftExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtAddress, EditText edtMobile, EditText edtName, LinearLayout llChoice,
      ShapeableImageView sivCover, TextView tvCity, TextView tvConfirm, TextView tvName,
      TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAddress = edtAddress;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.llChoice = llChoice;
    this.sivCover = sivCover;
    this.tvCity = tvCity;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  /**
   * root supplies layout parameters, and when attachToRoot is true the inflated view is also added
   * to it.
   */
  @NonNull
  public static ActivityNftExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as an Object and handed to inflateInternal together with
    // this layout's id.
    return ViewDataBinding.<ActivityNftExchangeBinding>inflateInternal(inflater, R.layout.activity_nft_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNftExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached view, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ActivityNftExchangeBinding>inflateInternal(inflater, R.layout.activity_nft_exchange, null, false, component);
  }

  public static ActivityNftExchangeBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil holds at call time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNftExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created for the view, and the result is cast
    // back to this type.
    return (ActivityNftExchangeBinding)bind(component, view, R.layout.activity_nft_exchange);
  }
}
