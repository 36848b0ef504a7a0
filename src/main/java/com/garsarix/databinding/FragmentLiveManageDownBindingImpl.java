/*
 * Concrete binding for the live-manage-down fragment layout. The constructor walks the inflated
 * view tree once through mapBindings and casts each view it finds into the superclass fields. It
 * then marks the binding dirty and schedules a rebind. Because no expression reads the view model,
 * executeBindings only clears mDirtyFlags. That flag word is the only mutable state, guarded by
 * synchronizing on this, and hasPendingBindings reports it until the scheduled pass runs.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsarix.BR;
import com.garsarix.R;

public class FragmentLiveManageDownBindingImpl extends FragmentLiveManageDownBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each layout view ID to its slot in the bindings array. Slot 0 is kept for the root,
        // so the seven IDs take slots 1 to 7 and mapBindings needs a size of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_auction, 1);
        sViewsWithIds.put(R.id.rb_op, 2);
        sViewsWithIds.put(R.id.rb_auc, 3);
        sViewsWithIds.put(R.id.mrl_empty, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_live_down, 6);
        sViewsWithIds.put(R.id.sb_create, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLiveManageDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, which needs the filled array to
        // initialise its final view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentLiveManageDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.garsarix.widget.MultiRelativeLayout) bindings[4]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (android.widget.RadioGroup) bindings[1]
                , (com.garsarix.widget.ShapeButton) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the data-binding tag on the root LinearLayout before setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit ever set. Replacing the all-ones initial value with it keeps
            // hasPendingBindings true until executeBindings runs.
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
            setViewModel((com.garsarix.live.viewmodel.LiveManageDownViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garsarix.live.viewmodel.LiveManageDownViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, since no view
        // here depends on the model.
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
