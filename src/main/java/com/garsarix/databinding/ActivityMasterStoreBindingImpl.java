/*
 * Connects the views of the master store layout to the fields declared by
 * ActivityMasterStoreBinding and keeps a MasterStoreViewModel reference. The public constructor
 * has the library scan the CoordinatorLayout tree into a 24-slot array, using sViewsWithIds to put
 * each id'd view at a fixed index. The private constructor then casts those slots in the order the
 * base constructor expects and flags the binding dirty. No expressions are bound, so later binding
 * passes only reset that flag.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityMasterStoreBindingImpl extends ActivityMasterStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry gives a view id its slot in the bindings array; slot 0 is the root, so 23 ids
     * plus the root give the size 24 used below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.coll_toolbar, 2);
        sViewsWithIds.put(R.id.siv_bg, 3);
        sViewsWithIds.put(R.id.roundRelativeLayout, 4);
        sViewsWithIds.put(R.id.civ_shop_logo, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_sub_name, 7);
        sViewsWithIds.put(R.id.ll_info, 8);
        sViewsWithIds.put(R.id.tv_fans, 9);
        sViewsWithIds.put(R.id.tv_works, 10);
        sViewsWithIds.put(R.id.ll_follow, 11);
        sViewsWithIds.put(R.id.iv_follow, 12);
        sViewsWithIds.put(R.id.tv_follow, 13);
        sViewsWithIds.put(R.id.tool_bar, 14);
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(R.id.ll_top, 16);
        sViewsWithIds.put(R.id.tv_top_name, 17);
        sViewsWithIds.put(R.id.ll_top_follow, 18);
        sViewsWithIds.put(R.id.iv_top_follow, 19);
        sViewsWithIds.put(R.id.tv_top_follow, 20);
        sViewsWithIds.put(R.id.iv_share, 21);
        sViewsWithIds.put(R.id.tab_layout, 22);
        sViewsWithIds.put(R.id.viewPager, 23);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityMasterStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before the private constructor runs, because every view
        // reference comes from the array it returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityMasterStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: app_bar_layout in
        // slot 1 goes first, civ_shop_logo in slot 5 second, and iv_back in slot 15 fourth; each
        // cast must match the view type in the layout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.garsarix.widget.CircleImageView) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view back to this binding, which the static bind helpers
        // depend on to find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value makes hasPendingBindings report true until the next pass.
                mDirtyFlags = 0x2L;
        }
        // Schedules a binding pass instead of running executeBindings right away.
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
            setViewModel((com.garsarix.ui.store.viewmodel.MasterStoreViewModel) variable);
        }
        else {
            // Any id other than viewModel is refused, leaving the field unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.store.viewmodel.MasterStoreViewModel ViewModel) {
        // Only stores the reference; it sets no flag and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given zero local fields, so nothing observed can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
