/*
 * Concrete binding for the live push layout. mapBindings scans the inflated tree into a 19-slot
 * array, with slot 0 holding the root ConstraintLayout and slots 1 to 18 the views listed in
 * sViewsWithIds. The constructor hands those slots to the superclass in its parameter order. With
 * no binding expression, the only work after construction is the dirty-flag cycle: invalidateAll
 * sets a bit and schedules a pass, executeBindings clears it, and hasPendingBindings reports
 * whether one is outstanding.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsarix.BR;
import com.garsarix.R;

public class FragmentLivePushBindingImpl extends FragmentLivePushBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each ID gets a fixed slot from 1 to 18, and a view whose ID is absent from this table is
        // not placed in the array. The size passed to mapBindings must stay one above the highest
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.civ_anchor_avatar, 1);
        sViewsWithIds.put(R.id.tv_anchor_name, 2);
        sViewsWithIds.put(R.id.tv_audi_count, 3);
        sViewsWithIds.put(R.id.tv_like_count, 4);
        sViewsWithIds.put(R.id.rl_anchor_id, 5);
        sViewsWithIds.put(R.id.tv_room_id, 6);
        sViewsWithIds.put(R.id.ll_bottom_bar, 7);
        sViewsWithIds.put(R.id.sb_goods_manage, 8);
        sViewsWithIds.put(R.id.rl_red_packet, 9);
        sViewsWithIds.put(R.id.rl_tools, 10);
        sViewsWithIds.put(R.id.rl_share, 11);
        sViewsWithIds.put(R.id.member_enter_view, 12);
        sViewsWithIds.put(R.id.chat_layout, 13);
        sViewsWithIds.put(R.id.top_product_view, 14);
        sViewsWithIds.put(R.id.auc_bid_view, 15);
        sViewsWithIds.put(R.id.auc_shot_view, 16);
        sViewsWithIds.put(R.id.pay_success_view, 17);
        sViewsWithIds.put(R.id.view_red_packet, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLivePushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentLivePushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters, so bindings[15] (auc_bid_view)
        // goes first and bindings[1] (civ_anchor_avatar) fourth. A layout view whose class differs
        // from its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (com.garsarix.live.component.bid.AuctionBidView) bindings[15]
                , (com.garsarix.live.component.bid.AuctionShotView) bindings[16]
                , (com.garsarix.live.component.message.ChatLayout) bindings[13]
                , (com.garsarix.widget.CircleImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (com.garsarix.live.component.common.LiveMemberEnterView) bindings[12]
                , (com.garsarix.live.component.pay.PaySuccessView) bindings[17]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.garsarix.widget.ShapeButton) bindings[8]
                , (com.garsarix.live.component.product.TopProductView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (com.garsarix.live.component.rp.LiveRedPacketView) bindings[18]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's data-binding tag. setRootTag then puts this binding on the root so it
        // can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // First pass: replaces the all-ones value that the field initializer left in mDirtyFlags
        // with 0x2 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setViewModel((com.garsarix.base.BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garsarix.base.BaseViewModel ViewModel) {
        // Stores the model without flagging anything dirty, since no view in this layout reads it.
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
