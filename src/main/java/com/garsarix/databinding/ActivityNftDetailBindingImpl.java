/*
 * Binds the NFT detail screen's view tree to typed fields and tracks whether a rebind is pending.
 * The public constructor walks the root with mapBindings into a 12-slot array, filling slots 2 to
 * 11 from the id table. The private constructor casts those slots into the parent's fields, then
 * calls invalidateAll, which sets the dirty flags and requests a rebind. executeBindings only
 * clears the flags, so the view model given to setViewModel is stored but written to no view.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityNftDetailBindingImpl extends ActivityNftDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 have no entry here, so
     * mapBindings finds those two views by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_reserve, 2);
        sViewsWithIds.put(R.id.layout_buying, 3);
        sViewsWithIds.put(R.id.layout_sold_out, 4);
        sViewsWithIds.put(R.id.rl_layout, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_detail, 7);
        sViewsWithIds.put(R.id.rl_top_bar, 8);
        sViewsWithIds.put(R.id.iv_nft_back, 9);
        sViewsWithIds.put(R.id.iv_nft_share, 10);
        sViewsWithIds.put(R.id.tv_nft_title, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityNftDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 sizes the array for slots 0 through 11, and 11 is the highest slot in the
        // id table; a smaller count would leave no room for the highest entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNftDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. The casts follow the parent's parameter order, e.g. slot 9
        // (iv_nft_back) becomes the first view argument, so changing a slot in the id table also
        // needs the matching cast here changed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.garsarix.widget.MultiRelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Slots 0 and 1 are kept only in this class; clearing their tags after mapping removes the
        // binding markers from these views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so a later lookup of the root's binding finds
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not combined with earlier bits, under the instance lock; the
        // rebind request is made after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means executeBindings has not run since the last invalidation; the check
        // takes the same lock the writers use.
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
            setViewModel((com.garsarix.ui.nft.viewmodel.NftDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.nft.viewmodel.NftDetailViewModel ViewModel) {
        // Stores the reference without setting a flag or requesting a rebind, so a new model alone
        // triggers no binding pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing every flag makes hasPendingBindings return false until the next invalidateAll;
        // no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
