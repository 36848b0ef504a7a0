/*
 * Implements the input-phone binding for a layout whose views carry no binding expressions.
 * mapBindings fills an array of ten slots from the view id table, and the private constructor
 * casts those slots into the superclass fields. The dirty flag starts fully set and invalidateAll
 * keeps it non-zero, yet executeBindings only clears it because there is nothing to write.
 * setViewModel stores the model without flagging or rebinding, so no view reacts to it.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityLoginInputPhoneBindingImpl extends ActivityLoginInputPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.ll_input, 3);
    sViewsWithIds.put(R.id.edt_phone, 4);
    sViewsWithIds.put(R.id.tv_clear, 5);
    sViewsWithIds.put(R.id.line, 6);
    sViewsWithIds.put(R.id.tv_ver_code, 7);
    sViewsWithIds.put(R.id.cb_phone_login, 8);
    sViewsWithIds.put(R.id.tv_agree, 9);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityLoginInputPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count, covering the root at 0 plus the nine id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityLoginInputPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields since nothing observable is watched; arguments follow the superclass order,
    // e.g. bindings[8] (cb_phone_login) goes to cbPhoneLogin.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's view tag once its slot has been read, leaving the tag free for other use.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is flag 1, the invalidate-all bit from the mapping below.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones start value, counts as a pending binding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the viewModel variable
    if (BR.viewModel == variableId) {
      setViewModel((com.garsarix.base.BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garsarix.base.BaseViewModel ViewModel) {
    // Only stores the reference; no dirty bit, change notification or rebind follows.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field was registered, so no change can need a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, which ends hasPendingBindings returning true.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
