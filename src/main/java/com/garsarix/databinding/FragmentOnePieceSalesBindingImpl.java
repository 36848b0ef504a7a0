/*
 * Implements the sales-layout binding. The constructor resolves the root and the RecyclerView into
 * an array, gives the RecyclerView to the superclass, and schedules a rebind. A single long,
 * mDirtyFlags, is guarded by synchronizing on this object and marks pending work. invalidateAll
 * sets it to a nonzero value, hasPendingBindings reports it, and executeBindings resets it to zero
 * without updating any view.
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

public class FragmentOnePieceSalesBindingImpl extends FragmentOnePieceSalesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the bindings array receives R.id.recycler_sales. Slot 0 is kept for the root,
    // giving an array size of 2.
    sViewsWithIds.put(R.id.recycler_sales, 1);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentOnePieceSalesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Here mapBindings yields an Object[2]: bindings[0] is the LinearLayout root and bindings[1]
    // is the sales RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentOnePieceSalesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passing 0 as the local field count means no observable fields are tracked, which is
    // consistent with onFieldChange returning false.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the root's tag after mapping. setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value is enough to mark a pending rebind.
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
    // Returns true for any variable id and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing the flags under the lock makes hasPendingBindings report false until the next
      // invalidation.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
