/*
 * Binds the auction order-settle screen. The constructor maps the inflated view tree into an
 * 18-slot array and passes the id-tagged views to the parent binding's constructor. It keeps the
 * included top bar binding and the root LinearLayout in private fields. The class declares no
 * bindable variables and observes no fields, so its dirty flags only mark that a binding pass is
 * pending. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also forward
 * to the top bar binding, which keeps the included layout in step with this one.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsarix.R;

public class ActivityOrderSettleAuctionBindingImpl extends ActivityOrderSettleAuctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: index 0 is the root view, index 1 the included top bar, and 2 to 17 the
        // sixteen id views listed below. The same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include sits inside the view at index 0, is named "top_bar", and is stored in slot 1
        // as a binding for R.layout.top_bar.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        // Maps each view id to its slot in the bindings array. For example, R.id.sb_buy is stored
        // in slot 17, and the private constructor later reads it from there as the ShapeButton
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_type, 2);
        sViewsWithIds.put(R.id.tv_down_time, 3);
        sViewsWithIds.put(R.id.rl_user_address, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.tv_user_phone, 6);
        sViewsWithIds.put(R.id.tv_user_address, 7);
        sViewsWithIds.put(R.id.tv_add_address, 8);
        sViewsWithIds.put(R.id.iv_store_address, 9);
        sViewsWithIds.put(R.id.siv_goods, 10);
        sViewsWithIds.put(R.id.tv_piece, 11);
        sViewsWithIds.put(R.id.tv_count, 12);
        sViewsWithIds.put(R.id.tv_freight, 13);
        sViewsWithIds.put(R.id.tv_amount, 14);
        sViewsWithIds.put(R.id.tv_total_price, 15);
        sViewsWithIds.put(R.id.tv_, 16);
        sViewsWithIds.put(R.id.sb_buy, 17);
    }
    // views
    @NonNull
    private final com.garsarix.databinding.TopBarBinding mboundView0Binding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderSettleAuctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once to fill the array, and the private constructor then reads
        // each view back by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityOrderSettleAuctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered. The casts must match the view types
        // in the layout, otherwise a ClassCastException is thrown during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.garsarix.widget.ShapeButton) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0Binding = (com.garsarix.databinding.TopBarBinding) bindings[1];
        // Registers the top bar as a child binding so its pending work runs together with this
        // binding's.
        setContainedBinding(this.mboundView0Binding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the view carried from inflation. setRootTag then stores this binding on
        // root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding sets; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        mboundView0Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included top bar also counts as pending for this binding.
        if (mboundView0Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included top bar uses the same lifecycle.
        mboundView0Binding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the pass. An invalidateAll that runs
            // during the pass therefore leaves a nonzero flag and schedules another pass.
            mDirtyFlags = 0;
        }
        // No expressions are bound here; the pass only runs the top bar's pending bindings.
        executeBindingsOn(mboundView0Binding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
