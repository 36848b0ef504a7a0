/*
 * Connects the notification settings layout. Seven view ids go to slots 2–8 of a nine-slot array,
 * slot 1 holds the included top_bar binding and slot 0 the root. The view model is only stored,
 * and executeBindings reads nothing from it: it clears the flags and rebinds the top bar.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the top bar, so both
 * bindings move together.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseViewModel;

public class ActivitySetNotificationBindingImpl extends ActivitySetNotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 9 must equal the slot count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0,
        new String[] {"top_bar"},
        new int[] {1},
        new int[] {R.layout.top_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_set_sys_notify, 2);
    sViewsWithIds.put(R.id.iv_more, 3);
    sViewsWithIds.put(R.id.tv_notify_status, 4);
    sViewsWithIds.put(R.id.sw_app_notify, 5);
    sViewsWithIds.put(R.id.sw_voice, 6);
    sViewsWithIds.put(R.id.sw_shake, 7);
    sViewsWithIds.put(R.id.sw_targeted_push, 8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final com.garsarix.databinding.TopBarBinding mboundView01;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySetNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills nine slots from the include and id tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivitySetNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order differs from argument order: ivMore is slot 3 but the first argument, and
    // rlSetSysNotify is slot 2 but the second.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (com.garsarix.widget.RoundRelativeLayout) bindings[2]
        , (android.widget.Switch) bindings[5]
        , (android.widget.Switch) bindings[7]
        , (android.widget.Switch) bindings[8]
        , (android.widget.Switch) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (com.garsarix.databinding.TopBarBinding) bindings[1];
    // Registers the top bar as a child binding of this one.
    setContainedBinding(this.mboundView01);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x2 alone. The top bar holds its own flags and is invalidated
        // next.
        mDirtyFlags = 0x2L;
    }
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work also when only the top bar is dirty.
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // Any non-BaseViewModel value throws ClassCastException here.
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Stores only: no dirty bit, no notification, no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags before the child rebinds, so a change raised meanwhile is kept.
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView01);
  }
}
