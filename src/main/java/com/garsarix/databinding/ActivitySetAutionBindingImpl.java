/*
 * Connects the auction-settings layout to its view objects. A static table places 25 view ids in
 * slots 2–26 of a 27-slot bindings array, slot 1 holds the included top_bar binding and slot 0 the
 * root. The constructor casts the slots and hands them to the superclass, then invalidateAll marks
 * everything dirty and schedules a rebind. executeBindings reads no view model state: it clears
 * the flags and rebinds only the nested top bar.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

/**
 * Slots 0 (root LinearLayout) and 1 (top bar) are kept privately. Every other slot is cast and
 * passed positionally to the superclass constructor.
 */
public class ActivitySetAutionBindingImpl extends ActivitySetAutionBinding {

    /**
     * One include on the root (index 0): the view tagged top_bar goes to slot 1 and is inflated
     * from R.layout.top_bar. The size 27 must equal the count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        // Numbering starts at 2 because slot 0 is the root and slot 1 the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_init_price, 2);
        sViewsWithIds.put(R.id.edt_mark_up, 3);
        sViewsWithIds.put(R.id.rl_earnest, 4);
        sViewsWithIds.put(R.id.iv_more, 5);
        sViewsWithIds.put(R.id.tv_earnest, 6);
        sViewsWithIds.put(R.id.iv_more_time, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.tv_auction_delay, 9);
        sViewsWithIds.put(R.id.iv_delay_auction, 10);
        sViewsWithIds.put(R.id.sw_delay_state, 11);
        sViewsWithIds.put(R.id.rg_auction, 12);
        sViewsWithIds.put(R.id.rb_all, 13);
        sViewsWithIds.put(R.id.rb_six, 14);
        sViewsWithIds.put(R.id.rb_twelve, 15);
        sViewsWithIds.put(R.id.rr_service, 16);
        sViewsWithIds.put(R.id.iv_more_service, 17);
        sViewsWithIds.put(R.id.tv_service, 18);
        sViewsWithIds.put(R.id.tv_brokerage, 19);
        sViewsWithIds.put(R.id.iv_point_brokerage, 20);
        sViewsWithIds.put(R.id.sw_brokerage, 21);
        sViewsWithIds.put(R.id.rl_brokerage, 22);
        sViewsWithIds.put(R.id.iv_more_brokerage, 23);
        sViewsWithIds.put(R.id.tv_brokerage_pre, 24);
        sViewsWithIds.put(R.id.sb_save, 25);
        sViewsWithIds.put(R.id.sb_publish, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garsarix.databinding.TopBarBinding mboundView01;

    public ActivitySetAutionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, filling 27 slots from the two static tables,
        // before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySetAutionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange always
        // returns false. Argument order is not slot order: the first ImageView argument is slot
        // 10, the second is slot 5.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.garsarix.widget.RoundRelativeLayout) bindings[16]
            , (com.garsarix.widget.ShapeButton) bindings[26]
            , (com.garsarix.widget.ShapeButton) bindings[25]
            , (android.widget.Switch) bindings[21]
            , (android.widget.Switch) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.garsarix.databinding.TopBarBinding) bindings[1];
        // Registers the top bar as a child binding of this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 0x2 alone. The top bar keeps its own flags, so it
                // is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding's flags or the top bar's are nonzero. The lock is
        // the same monitor invalidateAll and executeBindings use for mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.store.viewmodel.SetAuctionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable com.garsarix.ui.store.viewmodel.SetAuctionViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested top bar.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child is bound, so a change requested meanwhile raises
            // a fresh flag instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
