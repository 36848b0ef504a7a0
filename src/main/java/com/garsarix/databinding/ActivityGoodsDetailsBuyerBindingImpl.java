/*
 * Wires the buyer goods-detail layout to its view model. mapBindings fills a 21-slot view array,
 * and the private constructor hands those slots to the superclass. A long of dirty bits records
 * what must be rebound: setViewModel stores the model, sets bit 0x1, notifies observers and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * bits under the lock. If either bit was set, it reads bannerClickCommand from the model and
 * attaches it to the banner as its click command.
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

public class ActivityGoodsDetailsBuyerBindingImpl extends ActivityGoodsDetailsBuyerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 20 come from view ids. Slots 0 to 2 are left to the views located without a
        // listed id: the root ConstraintLayout, the banner and one LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_good, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.coll_toolbar_layout, 5);
        sViewsWithIds.put(R.id.tv_now_price, 6);
        sViewsWithIds.put(R.id.tv_old_price, 7);
        sViewsWithIds.put(R.id.tv_sales, 8);
        sViewsWithIds.put(R.id.ll_name, 9);
        sViewsWithIds.put(R.id.tv_goods_name, 10);
        sViewsWithIds.put(R.id.iv_collect, 11);
        sViewsWithIds.put(R.id.tv_collect, 12);
        sViewsWithIds.put(R.id.nsv_good, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.recycler_detail, 15);
        sViewsWithIds.put(R.id.iv_back, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.iv_share, 18);
        sViewsWithIds.put(R.id.ll_private_chat, 19);
        sViewsWithIds.put(R.id.sb_buy, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGoodsDetailsBuyerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length, covering slots 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailsBuyerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, contentCl is the fifth
        // argument but comes from slot 0 because it is the root, while appBarLayout is first and
        // comes from R.id.appBarLayout at slot 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.youth.banner.Banner) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.garsarix.widget.ShapeButton) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[14]
            );
        // The tags on the three views located without an id are cleared once the array is built.
        this.bannerDetail.setTag(null);
        this.contentCl.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending bits with 0x2 alone. Because executeBindings tests
                // the mask 0x3, this still forces the banner click command to be reapplied.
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
        // 1 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            // The cast fails with ClassCastException if the value for this id is not a
            // GoodsDetailsBuyerViewModel.
            setViewModel((com.garsarix.ui.goods.viewmodel.GoodsDetailsBuyerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.goods.viewmodel.GoodsDetailsBuyerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. It is ORed in so that a pending 0x2 from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // The property id passed here matches BR.viewModel, so listeners on this binding learn
        // that the view model changed.
        notifyPropertyChanged(1);
        // The rebind is requested only after the bit is set, so the coming pass sees 0x1 and
        // rereads the command.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, and the views are updated outside it. A
        // setViewModel call made during the pass then sets fresh bits and requests another rebind
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garsarix.binding.command.BindingCommand bannerClickCommand = null;
        com.garsarix.ui.goods.viewmodel.GoodsDetailsBuyerViewModel viewModel = mViewModel;

        // The mask 0x3 covers both bits. A first pass after setViewModel sees 0x2 | 0x1 = 0x3, and
        // a later pass after setViewModel alone sees 0x1; both are nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model, bannerClickCommand stays null, and null is what the banner
                // receives.
                if (viewModel != null) {
                    // read viewModel.bannerClickCommand
                    bannerClickCommand = viewModel.bannerClickCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter is called on every pass where either bit was set, even when the command
            // is unchanged.
            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.bannerDetail, bannerClickCommand, false);
        }
    }
}
