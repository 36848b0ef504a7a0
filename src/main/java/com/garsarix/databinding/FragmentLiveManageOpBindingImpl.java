/*
 * Concrete binding for the live-manage-op layout. mapBindings gathers the four ID'd views plus the
 * root into a five-slot array, and the constructor passes them to the superclass and schedules a
 * first pass. Later passes only reset the dirty word, because no view reads the view model. The
 * dirty word is the shared state, and every access to it after construction holds this object's
 * lock.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsarix.BR;
import com.garsarix.R;

public class FragmentLiveManageOpBindingImpl extends FragmentLiveManageOpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mrl_empty, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_live_op, 3);
        sViewsWithIds.put(R.id.sb_create, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLiveManageOpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentLiveManageOpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot numbers. Since mrl_empty
        // is slot 1, refresh_layout slot 2 and recycler_live_op slot 3, the recycler goes second
        // as bindings[3] and the refresh layout third as bindings[2].
        super(bindingComponent, root, 0
                , (com.garsarix.widget.MultiRelativeLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (com.garsarix.widget.ShapeButton) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and overwrites that
        // value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.live.viewmodel.LiveManageOPViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garsarix.live.viewmodel.LiveManageOPViewModel ViewModel) {
        // Stores the reference only, so changing the view model neither marks anything dirty nor
        // leads to executeBindings.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
