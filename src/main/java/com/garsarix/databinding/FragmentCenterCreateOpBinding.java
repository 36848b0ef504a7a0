/*
 * Declares the binding for fragment_center_create_op, which holds three text fields, two images
 * and a ShapeButton as final public fields filled by the subclass constructor. The view model slot
 * holds a CenterCreateOPViewModel that only the subclass sets. inflate and bind are the static
 * ways to get an instance.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.live.viewmodel.CenterCreateOPViewModel;
import com.garsarix.widget.ShapeButton;

/**
 * Binding of R.layout.fragment_center_create_op: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentCenterCreateOpBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtLiveOpName;

  @NonNull
  public final EditText edtLiveOpPrice;

  @NonNull
  public final EditText edtLiveOpStock;

  @NonNull
  public final ImageView ivDeleteOpCover;

  @NonNull
  public final ImageView ivOpCover;

  @NonNull
  public final ShapeButton sbCreateOp;

  @Bindable
  protected CenterCreateOPViewModel mViewModel;

  /**
   * Views arrive in name order, not layout order, and the subclass supplies them by position. So
   * ivDeleteOpCover, the fourth parameter, gets slot 2, while ivOpCover, the fifth, gets slot 1.
   */
  protected FragmentCenterCreateOpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtLiveOpName, EditText edtLiveOpPrice, EditText edtLiveOpStock,
      ImageView ivDeleteOpCover, ImageView ivOpCover, ShapeButton sbCreateOp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtLiveOpName = edtLiveOpName;
    this.edtLiveOpPrice = edtLiveOpPrice;
    this.edtLiveOpStock = edtLiveOpStock;
    this.ivDeleteOpCover = ivDeleteOpCover;
    this.ivOpCover = ivOpCover;
    this.sbCreateOp = sbCreateOp;
  }

  /**
   * Implemented in the subclass, which stores the value without requesting a rebind.
   */
  public abstract void setViewModel(@Nullable CenterCreateOPViewModel viewModel);

  @Nullable
  public CenterCreateOPViewModel getViewModel() {
    // Null until the subclass stores a view model.
    return mViewModel;
  }

  @NonNull
  public static FragmentCenterCreateOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.fragment_center_create_op and returns its binding; the root is attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCenterCreateOpBinding>inflateInternal(inflater, R.layout.fragment_center_create_op, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCenterCreateOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_center_create_op layout.
   */
  public static FragmentCenterCreateOpBinding bind(@NonNull View view) {
    return (FragmentCenterCreateOpBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_center_create_op);
  }
}
