/*
 * Backs the complex-layout binding. The constructor collects the layout's views into an array,
 * passes the RecyclerView to the superclass, and requests a first rebind. mDirtyFlags is guarded
 * by this object's monitor and records whether a rebind is pending. invalidateAll sets it,
 * hasPendingBindings tests it against zero, and executeBindings clears it without writing to any
 * view.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;

public class FragmentOnePieceComplexBindingImpl extends FragmentOnePieceComplexBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Puts the RecyclerView in slot 1 of the array that mapBindings builds. Slot 0 is the root,
    // which is why the array size below is 2.
    sViewsWithIds.put(R.id.recycler_complex, 1);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentOnePieceComplexBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and returns an Object[2]. The example looks like this: index
    // 0 holds the LinearLayout root and index 1 holds the view whose id is R.id.recycler_complex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentOnePieceComplexBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, and onFieldChange accordingly returns
    // false.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once the lookup is done. setRootTag then records this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending, because hasPendingBindings compares only against
        // zero.
        mDirtyFlags = 0x1L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to zero under the same lock makes hasPendingBindings return false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
