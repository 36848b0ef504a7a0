/*
 * Fills the blind-box detail binding from a 19-slot array. mapBindings places each view listed in
 * the static table at its slot, and the private constructor casts slots 2 to 18 into the
 * superclass fields and keeps slots 0 and 1 as two RelativeLayouts. Setting the view model only
 * stores it, and since no expression is bound, a rebind only clears the dirty flags under the
 * object lock.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityNftBlindBoxDetailBindingImpl extends ActivityNftBlindBoxDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 2 because slots 0 and 1 belong to the two RelativeLayouts kept as
        // mboundView0 and mboundView1, which have no entries here. 18 is the highest slot, so the
        // array size is 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_normal, 2);
        sViewsWithIds.put(R.id.layout_cancel, 3);
        sViewsWithIds.put(R.id.layout_lock, 4);
        sViewsWithIds.put(R.id.layout_count_down, 5);
        sViewsWithIds.put(R.id.nsv_nft, 6);
        sViewsWithIds.put(R.id.iv_cover, 7);
        sViewsWithIds.put(R.id.tv_goods_name, 8);
        sViewsWithIds.put(R.id.tv_trade_value, 9);
        sViewsWithIds.put(R.id.civ_user_avatar, 10);
        sViewsWithIds.put(R.id.tv_user_name, 11);
        sViewsWithIds.put(R.id.tv_auth_time, 12);
        sViewsWithIds.put(R.id.tv_hash_value, 13);
        sViewsWithIds.put(R.id.tv_right, 14);
        sViewsWithIds.put(R.id.rl_top_bar, 15);
        sViewsWithIds.put(R.id.iv_back, 16);
        sViewsWithIds.put(R.id.rl_share, 17);
        sViewsWithIds.put(R.id.tv_nft_title, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    private long mDirtyFlags = -1L;

    public ActivityNftBlindBoxDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityNftBlindBoxDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order, not slot order. For example, ivBack is
        // slot 16 but the second argument. The layout slots (normal 2, cancel 3, lock 4,
        // count-down 5) go out in the order cancel, count-down, lock, normal.
        super(bindingComponent, root, 0
            , (com.garsarix.widget.CircleImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.garsarix.widget.RoundRelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id in the table, so mapBindings filled it without one; like the root, its
        // tag is cleared after mapping.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewModel is handled. A value of another type throws ClassCastException, and
        // null clears the model.
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.nft.viewmodel.NftBlindBoxDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garsarix.ui.nft.viewmodel.NftBlindBoxDetailViewModel ViewModel) {
        // Neither marks a dirty bit nor requests a rebind.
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
