/*
 * Abstract binding for the nickname screen. It exposes the nickname EditText and title TextView as
 * public fields and holds the bindable view model that a subclass sets. Every static inflate and
 * bind factory targets R.layout.activity_set_nickname, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.mine.viewmodel.SetNicknameViewModel;

public abstract class ActivitySetNicknameBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setViewModel runs. getViewModel returns it unchanged.
   */
  @Bindable
  protected SetNicknameViewModel mViewModel;

  protected ActivitySetNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtNickname, TextView tvTitle) {
    // The local field count tells the base class how many observables to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtNickname = edtNickname;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable SetNicknameViewModel viewModel);

  @Nullable
  public SetNicknameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Under LayoutInflater rules, a null root leaves attachToRoot without effect and applies no
    // parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetNicknameBinding>inflateInternal(inflater, R.layout.activity_set_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ActivitySetNicknameBinding>inflateInternal(inflater, R.layout.activity_set_nickname, null, false, component);
  }

  public static ActivitySetNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ActivitySetNicknameBinding)bind(component, view, R.layout.activity_set_nickname);
  }
}
