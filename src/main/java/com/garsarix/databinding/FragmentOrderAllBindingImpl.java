/*
 * Builds the all-orders binding from an inflated view tree: two ids get slots 1 and 2, the root
 * takes slot 0, and the constructor hands the cast views to the parent. With no variables and no
 * observable fields, the rebind cycle only sets and clears a single dirty bit.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentOrderAllBindingImpl extends FragmentOrderAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_order, 2);
    }

    /**
     * Starts at -1, with all bits dirty, until the constructor's invalidateAll narrows it to one
     * bit. Any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;
    public FragmentOrderAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOrderAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 0, 2, 1 because the parent takes the recycler before the refresh
        // view. The 0 local field count means nothing is observed.
        super(bindingComponent, root, 0
            , (MultiRelativeLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        // Clears the root's tag after mapping, then setRootTag attaches this binding to the root
        // so it can be found from that view.
        this.mrlLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id and value without storing anything.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
