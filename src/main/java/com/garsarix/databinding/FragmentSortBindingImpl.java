/*
 * Builds the concrete binding for fragment_sort. mapBindings fills four slots: the LinearLayout
 * root at 0, an inner LinearLayout at 1, the RecyclerView at 2 and the FrameLayout at 3. Two dirty
 * bits drive the work, 0x1 set by setViewModel and 0x2 by invalidateAll, and each also requests a
 * rebind. executeBindings swaps the bits out under the lock. If either was set, it passes the
 * model's clickSearch to ViewAdapter.onClickCommand for slot 1.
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
 * Concrete binding of fragment_sort: it attaches the view model's click commands.
 */
public class FragmentSortBindingImpl extends FragmentSortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only id'd views are listed; slot 1 has no entry here, yet mapBindings still fills it.
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.lin_fragment, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, the inner clickable layout, recycler and lin_fragment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants the FrameLayout before the RecyclerView, so slot 3 is passed
        // ahead of slot 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is kept privately because executeBindings attaches the click command to it.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, which drops a pending 0x1. The 0x3 mask in executeBindings
                // covers both bits, so the click command is still reapplied.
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
        // Only the viewModel id is accepted, and any other id returns false. A non-null object of
        // another type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.main.viewmodel.SortViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.main.viewmodel.SortViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1 so a pending 0x2 from invalidateAll survives alongside it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 1, then schedules a pass. Setting the same model
        // again still does both.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then zeroes under the lock. A setViewModel that arrives during the pass sets
            // a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the null check and the clickSearch read see the same object.
        com.garsarix.ui.main.viewmodel.SortViewModel viewModel = mViewModel;
        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // command is bound. With the flags at zero, the call is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model, the adapter receives null in place of clickSearch.
            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModel != null ? viewModel.clickSearch : null, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
