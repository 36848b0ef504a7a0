/*
 * Implements the put-down binding. The constructor resolves five views into an array and passes
 * them to the superclass in parameter order, then invalidates. setVariable sends the id that
 * matches BR.viewModel to setViewModel and rejects all other ids. mDirtyFlags is guarded by this
 * object's monitor. invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears
 * it without writing to any view.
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

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.ui.mine.viewmodel.OpPutDownViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentOpPutDownBindingImpl extends FragmentOpPutDownBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The four child ids take slots 1 to 4. Slot 0 is the root, which makes five slots in all.
    sViewsWithIds.put(R.id.ll_op, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.recycler_put_down, 3);
    sViewsWithIds.put(R.id.sb_publish, 4);
  }

  public FragmentOpPutDownBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns an Object[5]: the root at index 0, then ll_op, refresh_layout,
    // recycler_put_down and sb_publish at indices 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentOpPutDownBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments are reordered to match the superclass parameters. For example, recyclerPutDown
    // receives bindings[3] and refreshLayout receives bindings[2]. mrlEmpty receives bindings[0],
    // so the root itself is the MultiRelativeLayout.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (MultiRelativeLayout) bindings[0]
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        , (ShapeButton) bindings[4]
        );
    // mrlEmpty is the root, so this clears the root's tag before setRootTag records this binding
    // there.
    this.mrlEmpty.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This value is nonzero, so the binding reports pending work until executeBindings runs.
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
      // 1 is the id of the viewModel variable
      if (BR.viewModel == variableId) {
          setViewModel((OpPutDownViewModel) variable);
      }
      else {
          // Ids other than BR.viewModel leave mViewModel unchanged and return false.
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OpPutDownViewModel ViewModel) {
    // Assigns the field that getViewModel returns.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Reset under the same lock, after which hasPendingBindings returns false until the next
      // invalidation.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
