/*
 * Binds activity_nft_market_list to typed fields for its seven id views, including a
 * SmartRefreshLayout and a RecyclerView, and keeps the flag that says a binding pass is due. The
 * constructor maps the layout, passes the views to the parent, tags the root and marks itself
 * dirty. executeBindings then only resets the flag, because no view reads the
 * NftMarketDetailViewModel that the binding stores.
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
 * Concrete binding of activity_nft_market_list. It binds no expression, so a pass only clears the
 * flags.
 */
public class ActivityNftMarketListBindingImpl extends ActivityNftMarketListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nft_name, 1);
        sViewsWithIds.put(R.id.ic_close, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.tv_remark, 4);
        sViewsWithIds.put(R.id.rl_layout, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        // One root plus seven id views gives the eight slots handed to mapBindings; the recycler
        // list is slot 7, the last index.
        sViewsWithIds.put(R.id.recycler_list, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNftMarketListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNftMarketListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order rather than slot order. The
        // close icon at bindings[2] comes first and the recycler at bindings[7] comes second, so
        // each index must stay paired with its parameter position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.garsarix.widget.MultiRelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x2L, so a first binding pass is pending as soon as construction
        // ends.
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
        if (BR.viewModel == variableId) {
            // Casts to NftMarketDetailViewModel; passing a view model of any other type throws
            // ClassCastException instead of returning false.
            setViewModel((com.garsarix.ui.nft.viewmodel.NftMarketDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.nft.viewmodel.NftMarketDetailViewModel ViewModel) {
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
