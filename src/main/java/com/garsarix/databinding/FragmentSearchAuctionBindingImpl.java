/*
 * Turns an inflated fragment_search_auction view tree into a binding whose eight id'd views become
 * superclass fields, and keeps a dirty-flag word for rebinding. The public constructor runs
 * mapBindings over the tree using the id-to-slot table from the static block. The private
 * constructor then casts each slot into place, tags the root and calls invalidateAll.
 * invalidateAll raises a flag and requests a pass, executeBindings clears the flags, and
 * hasPendingBindings reports whether that pass is still owed. setVariable routes only BR.viewModel
 * to setViewModel, which stores the model without touching the flags.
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
 * Concrete binding of fragment_search_auction. It binds no expression, so a pass only clears the
 * flags.
 */
public class FragmentSearchAuctionBindingImpl extends FragmentSearchAuctionBinding  {

    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at
        // 1 and the highest slot is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_auction, 1);
        sViewsWithIds.put(R.id.rb_all, 2);
        sViewsWithIds.put(R.id.rb_stop, 3);
        sViewsWithIds.put(R.id.rb_lately, 4);
        sViewsWithIds.put(R.id.rb_zero, 5);
        sViewsWithIds.put(R.id.layout_empty, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.recycler_auction, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchAuctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers slot 0 for the root plus slots 1 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSearchAuctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: slot 6
        // (layout_empty) goes first, and slot 4 (rb_lately) comes before slot 3 (rb_stop). The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.garsarix.widget.MultiRelativeLayout) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout once mapBindings has used it to locate the
        // views.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // The field initializer left the flags all ones; this sets them to 0x2, so
        // hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags in this class holds this lock, so a flag set here cannot
        // interleave with a clear in executeBindings.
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

    /**
     * Returns true only for BR.viewModel; any other id is reported as not set and its value is
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.goods.viewmodel.SearchAuctionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.goods.viewmodel.SearchAuctionViewModel ViewModel) {
        // Stores only the reference that getViewModel returns; no flag is raised and no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass just zeroes the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
