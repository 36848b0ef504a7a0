/*
 * Concrete binding for fragment_nft_mine_tab. The public constructor has mapBindings fill a
 * nineteen-slot array from the id table, with the CoordinatorLayout root in slot 0. The private
 * constructor casts each slot and passes it to the base class. No expressions are bound and no
 * fields are observed, so the dirty-flag long only records whether a pass is pending, and
 * executeBindings just resets it.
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
 * Concrete binding of fragment_nft_mine_tab. It binds no expression, so a pass only clears the
 * flags.
 */
public class FragmentNftMineTabBindingImpl extends FragmentNftMineTabBinding  {

    /**
     * Null because the layout declares no included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to a slot from 1 to 18. The slot numbers do not follow field order, so
        // ivBack comes from bindings[15] while appBarLayout comes from bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.civ_user_avatar, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.tv_nft_not_cer, 4);
        sViewsWithIds.put(R.id.ll_certified, 5);
        sViewsWithIds.put(R.id.rl_my_nft_order, 6);
        sViewsWithIds.put(R.id.rl_sale_list, 7);
        sViewsWithIds.put(R.id.rl_my_wallet, 8);
        sViewsWithIds.put(R.id.ll_resale, 9);
        sViewsWithIds.put(R.id.ll_nft_transfer_list, 10);
        sViewsWithIds.put(R.id.ll_auth_user, 11);
        sViewsWithIds.put(R.id.ll_exchange, 12);
        sViewsWithIds.put(R.id.ll_nft_open_box_record, 13);
        sViewsWithIds.put(R.id.tool_bar, 14);
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.tab_layout, 17);
        sViewsWithIds.put(R.id.view_pager, 18);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentNftMineTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the 18 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentNftMineTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. For example the fourth
        // argument, llAuthUser, is slot 11, and the eleventh, rlMyWallet, is slot 8. A cast throws
        // ClassCastException if the layout gives an id a different widget type.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.garsarix.widget.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root view's own tag after mapping. setRootTag then records this binding on
        // the root so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Even the all-ones start value is replaced by one bit, so pending just means
                // non-zero.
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
        // Only BR.viewModel is accepted, and the cast fails for any other type.
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.nft.viewmodel.NftMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.nft.viewmodel.NftMineViewModel ViewModel) {
        // Stores the reference without marking anything dirty, so this call triggers no pass.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
