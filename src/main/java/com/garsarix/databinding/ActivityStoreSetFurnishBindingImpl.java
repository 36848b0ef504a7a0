/*
 * Concrete binding for activity_store_set_furnish that maps the inflated views into the base
 * class's fields and drives the included top bar binding. The constructor runs mapBindings into a
 * nine-slot array and hands slots 1 to 8 to the base. It then tags the root and calls
 * invalidateAll to schedule the first pass. The layout binds no expressions of its own, so
 * mDirtyFlags only records pending work, and executeBindings just clears it and runs the top bar's
 * bindings. The flags are read and written under synchronized(this).
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityStoreSetFurnishBindingImpl extends ActivityStoreSetFurnishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 0 is the root RelativeLayout, slot 1 the top_bar include, and slots 2
        // to 8 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits directly under slot 0, is tagged "top_bar", and its binding goes into
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        // Maps each view id to its slot in the bindings array. The super call reads the same
        // slots, so changing one side means changing the other.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_store_name, 2);
        sViewsWithIds.put(R.id.tv_logo, 3);
        sViewsWithIds.put(R.id.iv_more_logo, 4);
        sViewsWithIds.put(R.id.siv_logo, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.tv_return_address, 7);
        sViewsWithIds.put(R.id.sb_confirm, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityStoreSetFurnishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityStoreSetFurnishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.garsarix.databinding.TopBarBinding) bindings[1]
            , (com.garsarix.widget.ShapeButton) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings relied on while locating the views.
        this.mboundView0.setTag(null);
        // Links the top bar binding to this one so its rebinds run along with the parent's.
        setContainedBinding(this.layoutTop);
        // Stores this binding on the root view so bind(view) can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4L is the invalidate-all bit. The all-ones start value is replaced here
                // when the constructor calls this method.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding as well, because its state is not covered by this
        // binding's flags.
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar also counts, so callers waiting for a settled layout see
        // both bindings.
        if (layoutTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.store.viewmodel.StoreSetFurnishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garsarix.ui.store.viewmodel.StoreSetFurnishViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so no view
        // changes when this is called.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included top bar observes with the same owner.
        layoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the top bar binding; any other local field id falls through to false.
                return onChangeLayoutTop((com.garsarix.databinding.TopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTop(com.garsarix.databinding.TopBarBinding LayoutTop, int fieldId) {
        // Only field id 0, the id for a change to the whole object, sets bit 0x1L and asks for a
        // rebind. Other field changes are left to the top bar binding itself.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the pass, so a change arriving during it sets fresh bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTop
        flag 2 (0x4L): null
    flag mapping end*/
}
