/*
 * Connects the auction goods-detail layout to its views and records whether a bind pass is
 * pending. A static table maps view ids to slots in the array that mapBindings fills. The private
 * constructor passes those slots to the superclass in its parameter order. Construction ends with
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings then only
 * clears the flags, because nothing in this layout reads the view model.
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

public class ActivityGoodsDetailsAuctionBindingImpl extends ActivityGoodsDetailsAuctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slots run from 1 to 17,
        // and slot 0 is left to the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_layout, 1);
        sViewsWithIds.put(R.id.recycler_detail_auction, 2);
        sViewsWithIds.put(R.id.rl_top_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.iv_record, 6);
        sViewsWithIds.put(R.id.tv_goods_title, 7);
        sViewsWithIds.put(R.id.ll_bottom_first, 8);
        sViewsWithIds.put(R.id.iv_bottom_first, 9);
        sViewsWithIds.put(R.id.tv_bottom_first, 10);
        sViewsWithIds.put(R.id.ll_bottom_second, 11);
        sViewsWithIds.put(R.id.iv_bottom_second, 12);
        sViewsWithIds.put(R.id.tv_bottom_second, 13);
        sViewsWithIds.put(R.id.sb_confirm, 14);
        sViewsWithIds.put(R.id.rl_seller, 15);
        sViewsWithIds.put(R.id.tv_left, 16);
        sViewsWithIds.put(R.id.tv_right, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGoodsDetailsAuctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array: slot 0 for the root plus the 17 id slots mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailsAuctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, each cast from its mapped slot. For
        // example, the first argument is the back ImageView, which R.id.iv_back maps to slot 4.
        // The 0 means no observable local fields are watched, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.garsarix.widget.RoundRelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.garsarix.widget.ShapeButton) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value with the single 0x2 bit. The bit stays
                // set, so the bind counts as pending, until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means no bind pass has run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.goods.viewmodel.GoodsDetailAuctionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.goods.viewmodel.GoodsDetailAuctionViewModel ViewModel) {
        // This only stores the reference and sets no dirty bit or rebind, since executeBindings
        // reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // It returns false because the constructor registered zero observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: hasPendingBindings turns false and no view is
            // updated.
            mDirtyFlags = 0;
        }
    }
}
