/*
 * Connects the operator goods-detail layout to its views without binding any data. mapBindings
 * fills a 19-slot array using the id table, and the private constructor passes those slots to the
 * superclass. The dirty flags mark a pending pass: invalidateAll sets them at the end of
 * construction and requests a rebind. executeBindings only clears them, since no expression in
 * this layout reads the view model.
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

public class ActivityGoodsDetailsOpBindingImpl extends ActivityGoodsDetailsOpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a slot from 1 to 18. Slot 0 belongs to the root LinearLayout, which
        // has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_layout, 1);
        sViewsWithIds.put(R.id.recycler_detail_op, 2);
        sViewsWithIds.put(R.id.rl_top_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.tv_goods_title, 6);
        sViewsWithIds.put(R.id.ll_bottom_first, 7);
        sViewsWithIds.put(R.id.iv_bottom_first, 8);
        sViewsWithIds.put(R.id.tv_bottom_first, 9);
        sViewsWithIds.put(R.id.ll_bottom_second, 10);
        sViewsWithIds.put(R.id.iv_bottom_second, 11);
        sViewsWithIds.put(R.id.tv_bottom_second, 12);
        sViewsWithIds.put(R.id.sb_confirm, 13);
        sViewsWithIds.put(R.id.rl_seller, 14);
        sViewsWithIds.put(R.id.ll_bottom_share, 15);
        sViewsWithIds.put(R.id.tv_bottom_share, 16);
        sViewsWithIds.put(R.id.ll_bottom_buy, 17);
        sViewsWithIds.put(R.id.tv_bottom_buy, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGoodsDetailsOpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: the root slot plus 18 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailsOpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the superclass parameter order. For example, llBottomBuy is
        // the fifth argument and comes from slot 17, where R.id.ll_bottom_buy is mapped. The 0
        // registers no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.garsarix.widget.RoundRelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.garsarix.widget.ShapeButton) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 remains, replacing the all-ones start value, and hasPendingBindings
                // reports true until the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means the pass requested by invalidateAll has not run yet.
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
            setViewModel((com.garsarix.ui.goods.viewmodel.GoodsDetailOpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.goods.viewmodel.GoodsDetailOpViewModel ViewModel) {
        // The model is kept for getViewModel only. No rebind is requested, because executeBindings
        // reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all the pass does; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
