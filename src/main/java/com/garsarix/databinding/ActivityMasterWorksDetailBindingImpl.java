/*
 * Binds the master-works detail layout. A static table gives each view with an id a slot in an
 * 11-entry array that mapBindings fills from the root. The constructor passes slots 1 to 10 to the
 * superclass fields and keeps slot 0 as the root. The view model can be set, but no expression
 * reads it, so a rebind only clears the dirty flags.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityMasterWorksDetailBindingImpl extends ActivityMasterWorksDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are array slots. Slot 0 is the root and has no entry here, so the top slot 10
        // plus one gives the 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_collect, 2);
        sViewsWithIds.put(R.id.iv_share, 3);
        sViewsWithIds.put(R.id.rl_layout, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_master, 6);
        sViewsWithIds.put(R.id.ll_home, 7);
        sViewsWithIds.put(R.id.tv_home, 8);
        sViewsWithIds.put(R.id.tv_chat, 9);
        sViewsWithIds.put(R.id.tv_buy, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set means a rebind is pending until the constructor's invalidateAll narrows the
     * value to 0x2 and executeBindings resets it to zero.
     */
    private long mDirtyFlags = -1L;

    public ActivityMasterWorksDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMasterWorksDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.garsarix.widget.MultiRelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewModel is accepted. A value of another type fails the cast, while null passes
        // and clears the model.
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garsarix.base.BaseViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Taken under the same lock that invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
}
