/*
 * Maps the activity_about layout onto its view fields. A static table gives each view id and the
 * included top bar a slot, the base class fills an array by walking the inflated tree, and the
 * private constructor casts each slot to its field. One long of dirty flags, guarded by
 * synchronizing on this, records whether a pass is due; invalidateAll and top-bar changes set it
 * and executeBindings clears it. The nested top bar binding gets the same invalidation, pending
 * check, lifecycle owner and execution.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the included top bar binding, and 2 to 8 the views with ids
        // below; mapBindings is asked for the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {com.garsarix.R.layout.top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.ll_about, 4);
        sViewsWithIds.put(R.id.rl_version, 5);
        sViewsWithIds.put(R.id.rl_user_service, 6);
        sViewsWithIds.put(R.id.rl_pvt, 7);
        sViewsWithIds.put(R.id.sb_log_out, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.garsarix.databinding.TopBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.garsarix.widget.ShapeButton) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root RelativeLayout, whose tag is cleared here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of layoutTop, so rebind requests from the top bar go
        // through this binding.
        setContainedBinding(this.layoutTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so earlier bits are replaced by one nonzero value,
                // which is all hasPendingBindings checks.
                mDirtyFlags = 0x4L;
        }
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
        if (layoutTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.mine.viewmodel.AboutViewModel) variable);
        }
        else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.mine.viewmodel.AboutViewModel ViewModel) {
        // Only stores the reference: no flag is set, no rebind is requested, and executeBindings
        // reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutTop, the single observed field counted by the 1 passed to the
        // parent constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTop((com.garsarix.databinding.TopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTop(com.garsarix.databinding.TopBarBinding LayoutTop, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so the change leads to a rebind; other ids
            // return false and leave the flags alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the top bar runs, so a change landing during execution sets fresh
            // bits and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
