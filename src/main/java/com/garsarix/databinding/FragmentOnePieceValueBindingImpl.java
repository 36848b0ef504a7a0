/*
 * Implements the value-layout binding. The constructor maps the root and the RecyclerView into an
 * array, hands the RecyclerView to the superclass, and then invalidates. mDirtyFlags is shared
 * under this object's lock and tracks pending rebinds. invalidateAll makes it nonzero,
 * hasPendingBindings checks it, and executeBindings resets it without touching any view.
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

public class FragmentOnePieceValueBindingImpl extends FragmentOnePieceValueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 1 goes to R.id.recycler_piece and index 0 is the root, so mapBindings is asked for 2
    // slots.
    sViewsWithIds.put(R.id.recycler_piece, 1);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentOnePieceValueBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The resulting Object[2] holds the LinearLayout root at index 0 and recyclerPiece at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentOnePieceValueBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observed fields, which matches onFieldChange returning
    // false.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag and then records this binding on the root with setRootTag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings treats any nonzero value as pending.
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
    // Accepts any variable id without storing it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // After this reset under the lock, hasPendingBindings returns false until invalidateAll runs
      // again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
