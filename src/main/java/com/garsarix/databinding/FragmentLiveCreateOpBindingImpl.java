/*
 * Builds the binding for fragment_live_create_op. mapBindings turns the inflated tree into seven
 * slots; slots 1 to 6 are cast into the parent's view fields and slot 0 is kept as the ScrollView
 * root. invalidateAll, hasPendingBindings and executeBindings share a dirty-flag long under the
 * binding's lock, and a pass binds no values, only clearing that long.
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
 * Concrete binding of fragment_live_create_op. It binds no expression, so a pass only clears the
 * flags.
 */
public class FragmentLiveCreateOpBindingImpl extends FragmentLiveCreateOpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_op_cover, 1);
        sViewsWithIds.put(R.id.iv_delete_op_cover, 2);
        sViewsWithIds.put(R.id.edt_live_op_name, 3);
        sViewsWithIds.put(R.id.edt_live_op_price, 4);
        sViewsWithIds.put(R.id.edt_live_op_stock, 5);
        // Six ids plus the root slot make the 7 passed to mapBindings, and the order here fixes
        // each slot number.
        sViewsWithIds.put(R.id.sb_create_op, 6);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentLiveCreateOpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLiveCreateOpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameters, not slot order: slots 3, 4 and 5 for the text
        // fields, then 2 before 1 for the two images, then 6.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.garsarix.widget.ShapeButton) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the field initializer has run, so its single flag replaces the all-bits
        // value, and requestRebind schedules the first pass.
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
        // Only BR.viewModel is accepted, giving true. Other ids return false without storing
        // anything, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.live.viewmodel.LiveCreateOPViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.live.viewmodel.LiveCreateOPViewModel ViewModel) {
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
