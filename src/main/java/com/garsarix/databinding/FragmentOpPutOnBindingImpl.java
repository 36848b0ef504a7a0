/*
 * Binds the put-on fragment layout to its views: a static table gives each id'd view a slot, the
 * constructor casts the mapped views into the parent's fields, and a dirty-flag field records
 * whether a rebind is pending. The view model is the one variable it accepts, and running the
 * bindings only clears the flags.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.ui.mine.viewmodel.OpPutOnViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentOpPutOnBindingImpl extends FragmentOpPutOnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the bindings array. Slot 0 is the root, so these four ids fill slots
        // 1 to 4, and mapBindings below is told 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_op, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_put_on, 3);
        sViewsWithIds.put(R.id.sb_publish, 4);
    }

    private long mDirtyFlags = -1L;
    public FragmentOpPutOnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOpPutOnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 1 comes first,
        // then the root from slot 0, then slot 3 before slot 2. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (MultiRelativeLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (ShapeButton) bindings[4]
            );
        this.mrlEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the -1 start value with one set bit, so hasPendingBindings stays true
                // until executeBindings clears it.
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
            // A non-null value of another class throws ClassCastException here instead of
            // returning false.
            setViewModel((OpPutOnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OpPutOnViewModel ViewModel) {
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
}
