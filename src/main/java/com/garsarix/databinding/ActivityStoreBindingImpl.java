/*
 * Wires the activity_store layout's views to the typed fields of ActivityStoreBinding. mapBindings
 * walks the inflated tree once into a 45-slot array. Index 0 is the root LinearLayout, and slots 1
 * to 44 are the views named in sViewsWithIds. The constructor casts each slot into the base
 * constructor's alphabetical parameter order. The StoreViewModel is only stored: no dirty bit is
 * set for it and executeBindings reads nothing from it, so each pass just clears mDirtyFlags.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityStoreBindingImpl extends ActivityStoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot that the constructor reads back, and slot 0 is reserved for
        // the root. Changing a number here requires changing the matching cast below. Example:
        // R.id.tv_store_name maps to slot 5, so bindings[5] is cast to TextView and passed as
        // tvStoreName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.coll_toolbar, 2);
        sViewsWithIds.put(R.id.siv_bg, 3);
        sViewsWithIds.put(R.id.roundRelativeLayout, 4);
        sViewsWithIds.put(R.id.tv_store_name, 5);
        sViewsWithIds.put(R.id.ll_label, 6);
        sViewsWithIds.put(R.id.ll_store_auth, 7);
        sViewsWithIds.put(R.id.iv_store_auth, 8);
        sViewsWithIds.put(R.id.tv_store_auth, 9);
        sViewsWithIds.put(R.id.tv_s_label, 10);
        sViewsWithIds.put(R.id.ll_info, 11);
        sViewsWithIds.put(R.id.tv_goods_count, 12);
        sViewsWithIds.put(R.id.tv_margin, 13);
        sViewsWithIds.put(R.id.tv_fans, 14);
        sViewsWithIds.put(R.id.rl_comment, 15);
        sViewsWithIds.put(R.id.pile_avatar, 16);
        sViewsWithIds.put(R.id.iv_more, 17);
        sViewsWithIds.put(R.id.tv_praise, 18);
        sViewsWithIds.put(R.id.tv_praise_pre, 19);
        sViewsWithIds.put(R.id.line, 20);
        sViewsWithIds.put(R.id.tv_evaluate, 21);
        sViewsWithIds.put(R.id.tv_eva_count, 22);
        sViewsWithIds.put(R.id.layout_coupon, 23);
        sViewsWithIds.put(R.id.flow_coupon, 24);
        sViewsWithIds.put(R.id.siv_store, 25);
        sViewsWithIds.put(R.id.sb_follow, 26);
        sViewsWithIds.put(R.id.rl_live, 27);
        sViewsWithIds.put(R.id.siv_live_cover, 28);
        sViewsWithIds.put(R.id.iv_label_living, 29);
        sViewsWithIds.put(R.id.rl_live_ready, 30);
        sViewsWithIds.put(R.id.ic_live_ready, 31);
        sViewsWithIds.put(R.id.tv_live_title, 32);
        sViewsWithIds.put(R.id.sb_watch, 33);
        sViewsWithIds.put(R.id.tv_audi_count, 34);
        sViewsWithIds.put(R.id.tv_live_date, 35);
        sViewsWithIds.put(R.id.tool_bar, 36);
        sViewsWithIds.put(R.id.iv_back, 37);
        sViewsWithIds.put(R.id.iv_share, 38);
        sViewsWithIds.put(R.id.tab_layout, 39);
        sViewsWithIds.put(R.id.n_scroll_view, 40);
        sViewsWithIds.put(R.id.viewPager, 41);
        sViewsWithIds.put(R.id.rl_bottom_tab, 42);
        sViewsWithIds.put(R.id.ll_home, 43);
        sViewsWithIds.put(R.id.ll_chat, 44);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 45 slots cover index 0 for the root plus the ids above, whose highest slot is 44.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange
        // returns false. The slots are cast in alphabetical parameter order, not slot order:
        // bindings[1] is appBarLayout, bindings[2] is collToolbar and bindings[24] is flowCoupon.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (com.garsarix.widget.flow.TagFlowLayout) bindings[24]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[40]
            , (com.garsarix.widget.PileLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[42]
            , (com.garsarix.widget.RoundRelativeLayout) bindings[15]
            , (com.garsarix.widget.RoundRelativeLayout) bindings[27]
            , (com.garsarix.widget.RoundRelativeLayout) bindings[30]
            , (com.garsarix.widget.RoundRelativeLayout) bindings[4]
            , (android.widget.Button) bindings[26]
            , (com.garsarix.widget.ShapeButton) bindings[33]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[28]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[25]
            , (com.google.android.material.tabs.TabLayout) bindings[39]
            , (androidx.appcompat.widget.Toolbar) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[41]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2, which leaves a pending pass that only
        // clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so an earlier viewModel bit is dropped. Nothing in
                // executeBindings tests either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag counts as pending. Since setViewModel never sets bits, only
                // invalidateAll can make this true once construction is done.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of any other type throws ClassCastException, and ids other than BR.viewModel
            // are refused with false.
            setViewModel((com.garsarix.ui.store.viewmodel.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.store.viewmodel.StoreViewModel ViewModel) {
        // Stores the model only, with no dirty bit, no property notification and no rebind
        // request. Views keep their current state until other code reads getViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from the model. The pass only resets the flags so that
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
