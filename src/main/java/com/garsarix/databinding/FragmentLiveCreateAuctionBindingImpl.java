/*
 * Builds the binding for fragment_live_create_auction. The public constructor asks mapBindings for
 * a fifteen-slot array over the inflated tree, and the private one casts slots 1 to 14 into the
 * parent's view fields and keeps slot 0, a ScrollView, as the root. No expression is bound, so
 * executeBindings only clears the dirty-flag long that invalidateAll sets and hasPendingBindings
 * tests under the same lock.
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
 * Concrete binding of fragment_live_create_auction. It binds no expression, so a pass only clears
 * the flags.
 */
public class FragmentLiveCreateAuctionBindingImpl extends FragmentLiveCreateAuctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered in the order the ids are put here, from iv_auc_cover at 1 to
        // sb_create_auc at 14, with 0 left for the root.
        sViewsWithIds.put(R.id.iv_auc_cover, 1);
        sViewsWithIds.put(R.id.iv_delete_op_cover, 2);
        sViewsWithIds.put(R.id.edt_live_auc_name, 3);
        sViewsWithIds.put(R.id.edt_live_auc_init_price, 4);
        sViewsWithIds.put(R.id.edt_live_auc_mark_up, 5);
        sViewsWithIds.put(R.id.rg_auc_time, 6);
        sViewsWithIds.put(R.id.rb_auc_one, 7);
        sViewsWithIds.put(R.id.rb_auc_three, 8);
        sViewsWithIds.put(R.id.rb_auc_five, 9);
        sViewsWithIds.put(R.id.rg_delay, 10);
        sViewsWithIds.put(R.id.rb_delay_zero, 11);
        sViewsWithIds.put(R.id.rb_delay_ten, 12);
        sViewsWithIds.put(R.id.rb_delay_thirty, 13);
        sViewsWithIds.put(R.id.sb_create_auc, 14);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentLiveCreateAuctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLiveCreateAuctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's alphabetical parameters. For example,
        // edt_live_auc_name is slot 3 but is passed third, after slots 4 and 5. The radio buttons
        // arrive as 9, 7, 8, then 12, 13, 11.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioGroup) bindings[10]
            , (com.garsarix.widget.ShapeButton) bindings[14]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared and setRootTag links the root view to this binding before the
        // first pass is requested.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initializer had set every bit; this replaces them with one nonzero flag, so
                // hasPendingBindings reports true until the pass.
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
            setViewModel((com.garsarix.live.viewmodel.LiveCreateAucViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.live.viewmodel.LiveCreateAucViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so field changes never mark the
        // binding dirty.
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
