/*
 * Creates the concrete store settings binding from a 19-slot view array filled by mapBindings
 * using the static include and id tables. The private constructor unpacks the slots into the
 * parent's public fields and keeps the included top bar as a private nested binding. mDirtyFlags,
 * guarded by the object lock, records pending work: invalidateAll sets it and requests a rebind,
 * hasPendingBindings checks it and the top bar, and executeBindings clears it and runs only the
 * top bar's bindings.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityStoreSetBindingImpl extends ActivityStoreSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 is the root, 1 the included top bar, and 2 to 18 the views with ids
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The top_bar include lives under the slot 0 view, and its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        // Id to slot table; for example R.id.tv_bzj maps to 18, which the constructor casts to
        // TextView for tvBzj.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_store_info, 2);
        sViewsWithIds.put(R.id.siv_sort, 3);
        sViewsWithIds.put(R.id.tv_store_name, 4);
        sViewsWithIds.put(R.id.ll_auth, 5);
        sViewsWithIds.put(R.id.iv_auth, 6);
        sViewsWithIds.put(R.id.tv_auth, 7);
        sViewsWithIds.put(R.id.tv_store_set, 8);
        sViewsWithIds.put(R.id.iv_more_set, 9);
        sViewsWithIds.put(R.id.tv_set_state, 10);
        sViewsWithIds.put(R.id.sb_in_store, 11);
        sViewsWithIds.put(R.id.sb_share, 12);
        sViewsWithIds.put(R.id.ll_auth_user, 13);
        sViewsWithIds.put(R.id.tv_store_auth, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.ll_earnest, 16);
        sViewsWithIds.put(R.id.tv_bzj_desc, 17);
        sViewsWithIds.put(R.id.tv_bzj, 18);
    }
    // views
    @NonNull
    private final TopBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityStoreSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping happens once here; the private constructor only indexes into the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityStoreSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange never handles anything.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.garsarix.widget.ShapeButton) bindings[11]
            , (com.garsarix.widget.ShapeButton) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (TopBarBinding) bindings[1];
        // Registers the top bar as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag left after mapping; setRootTag then attaches this binding to root
        // for later lookup.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets the flags so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value here counts as pending work.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested top bar too, so both have work queued before the rebind is
        // requested.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock guards reads and writes of mDirtyFlags across threads; the nested check
            // runs outside it.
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
        // Returns true only for BR.viewModel; a non-StoreSetViewModel value throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.store.viewmodel.StoreSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.store.viewmodel.StoreSetViewModel ViewModel) {
        // Only assigns the field; no flag is set and no rebind is requested.
        mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the top bar observing LiveData under the same owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the nested pass, so a change made during it leaves the binding dirty
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
