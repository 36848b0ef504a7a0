/*
 * Connects a four-view layout to a SortViewModel by using the model's clickSearch command as the
 * click handler of an inner LinearLayout. The constructor finds the views once through
 * mapBindings. After that, invalidateAll and setViewModel set bits in mDirtyFlags under the
 * object's lock and ask the base class to rebind. The next executeBindings pass snapshots and
 * clears those bits, and it reapplies the click command whenever either bit was set.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivitySortBindingImpl extends ActivitySortBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each layout id maps to a fixed slot in the lookup array. Slots 0 and 1 hold the two
        // LinearLayouts kept as fields below, so the id slots start at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.lin_fragment, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the view tree using sViewsWithIds, and the private
        // constructor then casts each slot to its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // Slot 3 (lin_fragment) goes to the base class as a FrameLayout and slot 2 (recycler) as a
        // RecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass applies the click
        // command even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending viewModel bit is dropped. The 0x2
                // bit alone still passes the 0x3 mask in executeBindings.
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
        if (BR.viewModel == variableId) {
            // A value of any other type throws ClassCastException here, and only BR.viewModel
            // makes this method return true.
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
            mDirtyFlags |= 0x1L;
        }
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
            // Reading and zeroing the flags under the same lock means a setViewModel call during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.clickSearch
        com.garsarix.binding.command.BindingCommand viewModelClickSearch = null;

        viewModelJavaLangObjectNull = (mViewModel) != (null);
        // With no view model, the command stays null and null is handed to onClickCommand.
        if (viewModelJavaLangObjectNull) {

            viewModelClickSearch = mViewModel.clickSearch;
        }
        // Example: after only setViewModel, the flags are 0x1, and 0x1 & 0x3 = 0x1, so the
        // listener is rebound. With the flags at 0, the view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelClickSearch, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
