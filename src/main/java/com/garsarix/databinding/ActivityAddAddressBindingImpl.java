/*
 * Maps the activity_add_address layout onto its view fields. A static table assigns each view id
 * and the included top bar a slot, the base class fills an array of eleven by walking the inflated
 * tree, and the private constructor casts each slot to its field. The top bar binding is kept
 * privately and gets every invalidation, pending check, lifecycle owner and execution this binding
 * gets. Dirty state lives in one long guarded by synchronizing on this.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityAddAddressBindingImpl extends ActivityAddAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 the top bar binding, and 2 to 10 the views with ids;
        // mapBindings is called with the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {com.garsarix.R.layout.top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_name, 2);
        sViewsWithIds.put(R.id.edt_phone, 3);
        sViewsWithIds.put(R.id.rl_picker_address, 4);
        sViewsWithIds.put(R.id.iv_location, 5);
        sViewsWithIds.put(R.id.tv_picker_address, 6);
        sViewsWithIds.put(R.id.edt_detail_address, 7);
        sViewsWithIds.put(R.id.rl_default_address, 8);
        sViewsWithIds.put(R.id.sw_default, 9);
        sViewsWithIds.put(R.id.sb_confirm, 10);
    }
    @NonNull
    private final com.garsarix.databinding.TopBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityAddAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observed fields, so onFieldChange never matches. For example,
        // edt_detail_address is put in slot 7, passed first, and so becomes edtDetailAddress.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.garsarix.widget.ShapeButton) bindings[10]
            , (android.widget.Switch) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (com.garsarix.databinding.TopBarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets a nonzero flag and asks for a rebind, so a pass is scheduled as soon as the object
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits; any nonzero value makes hasPendingBindings report
                // true.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.mine.viewmodel.AddAddressViewModel) variable);
        }
        else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.mine.viewmodel.AddAddressViewModel ViewModel) {
        // Stores the reference only; no flag is set and executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the top bar runs, so changes arriving during execution leave fresh
            // bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
