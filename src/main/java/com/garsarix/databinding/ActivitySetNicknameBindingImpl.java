/*
 * Binds the nickname layout to a SetNicknameViewModel. The title and nickname views sit in slots 2
 * and 3 of a four-slot array, while the root (slot 0) and an untabled TextView (slot 1) are kept
 * privately. setViewModel raises dirty bit 0x1 and requests a rebind. executeBindings then reads
 * the model's clickCancel command and sets it as the click handler of the slot-1 view.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.ui.mine.viewmodel.SetNicknameViewModel;

public class ActivitySetNicknameBindingImpl extends ActivitySetNicknameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // This layout has no included layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.edt_nickname, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Target of the clickCancel click binding. It is not in the id table, so it is reachable only
   * here.
   */
  @NonNull
  private final android.widget.TextView mboundView1;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySetNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivitySetNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than OR-ing, leaving only the invalidate-all bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SetNicknameViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Raises bit 0x1 under the lock, notifies listeners of property id 1, then schedules a rebind.
   * Passing null also rebinds, and the command is then null.
   */
  @Override
  public void setViewModel(@Nullable SetNicknameViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a concurrent setViewModel raises a new flag
    // instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SetNicknameViewModel viewModel = mViewModel;
    com.garsarix.binding.command.BindingCommand viewModelClickCancelAndComViewAdapte = null;

    // Mask 0x3 covers both the model bit 0x1 and the invalidate-all bit 0x2. For example, after
    // construction the flags are 0x2, and 0x2 & 0x3 = 2, so this branch runs.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.clickCancel
        viewModelClickCancelAndComViewAdapte = viewModel.clickCancel;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Uses the same mask. With no model set, null is passed as the command.
      com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelClickCancelAndComViewAdapte, false);
    }
  }
}
