/*
 * Declares the real-name verification layout's views that callers reach: three edit texts (bank
 * number, ID and real name), a commit button, a bank-name text view, and the bindable
 * AuthRealNameViewModel slot. A concrete subclass supplies the views from the inflated tree.
 * Instances come from the static inflate methods or from bind on an already inflated root.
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
import com.garsarix.ui.mine.viewmodel.AuthRealNameViewModel;
import com.garsarix.widget.ShapeButton;

/**
 * Binding of R.layout.activity_auth_real_name: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityAuthRealNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtBankNum;

  @NonNull
  public final EditText edtId;

  @NonNull
  public final EditText edtRealName;

  @NonNull
  public final ShapeButton sbCommit;

  @NonNull
  public final TextView tvBankName;

  /**
   * Holds the view model last passed to setViewModel, which may be null; the concrete subclass
   * stores it without reading it.
   */
  @Bindable
  protected AuthRealNameViewModel mViewModel;

  protected ActivityAuthRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtBankNum, EditText edtId, EditText edtRealName, ShapeButton sbCommit,
      TextView tvBankName) {
    // The concrete subclass passes 0 local fields because it watches no observable.
    super(_bindingComponent, _root, _localFieldCount);
    // The five fields are assigned once here and never changed, so they stay the views found at
    // construction.
    this.edtBankNum = edtBankNum;
    this.edtId = edtId;
    this.edtRealName = edtRealName;
    this.sbCommit = sbCommit;
    this.tvBankName = tvBankName;
  }

  public abstract void setViewModel(@Nullable AuthRealNameViewModel viewModel);

  @Nullable
  public AuthRealNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAuthRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Builds the layout through the default component and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityAuthRealNameBinding>inflateInternal(inflater, R.layout.activity_auth_real_name, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached layout whose root view the caller must add somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_auth_real_name layout.
   */
  public static ActivityAuthRealNameBinding bind(@NonNull View view) {
    // Casts the binding for an existing root to this type.
    return (ActivityAuthRealNameBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_auth_real_name);
  }
}
