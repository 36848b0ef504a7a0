/*
 * Wires activity_manage_one_piece into typed fields and tracks whether a binding pass is owed. Its
 * only state is the dirty flag. The constructor and invalidateAll set the flag and request a
 * rebind, hasPendingBindings reads it, and executeBindings resets it, all under the instance lock.
 * The view model passed through setVariable or setViewModel is kept for callers and is not applied
 * to any view.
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

/**
 * Concrete binding of activity_manage_one_piece. It binds no expression, so a pass only clears the
 * flags.
 */
public class ActivityManageOnePieceBindingImpl extends ActivityManageOnePieceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.edt_op_search, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.tab_order, 4);
        // One root plus five id views gives the six slots passed to mapBindings; the back button
        // is slot 1, so it is bindings[1] in the constructor.
        sViewsWithIds.put(R.id.vp_one_piece, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityManageOnePieceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityManageOnePieceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a count of zero observable fields, which is why onFieldChange below has nothing
        // to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is locked because hasPendingBindings and executeBindings read and clear the
        // same field under this lock.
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
        // Returns true only for the viewModel id; a null value is accepted and clears the stored
        // view model.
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
        this.mViewModel = ViewModel;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
