/*
 * Builds the concrete binding for activity_nft_my_detail by walking the inflated tree once, then
 * keeps a dirty-flag word that tells the framework whether a binding pass is pending. The
 * constructor chain maps each view with an id into an array and hands the slots to the parent
 * constructor as typed fields. It then tags the root and calls invalidateAll, which marks the
 * binding dirty and requests a pass, and executeBindings later zeroes the flags. The view model is
 * stored but feeds no view, and no observable is watched, so onFieldChange returns false.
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
 * Concrete binding of activity_nft_my_detail. It binds no expression, so a pass only clears the
 * flags.
 */
public class ActivityNftMyDetailBindingImpl extends ActivityNftMyDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags to map.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 16; for example, R.id.iv_cover goes to slot 2 and is later cast to
        // ImageView as ivCover.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_nft, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_goods_name, 3);
        sViewsWithIds.put(R.id.tv_trade_value, 4);
        sViewsWithIds.put(R.id.civ_user_avatar, 5);
        sViewsWithIds.put(R.id.tv_user_name, 6);
        sViewsWithIds.put(R.id.tv_auth_time, 7);
        sViewsWithIds.put(R.id.tv_hash_value, 8);
        sViewsWithIds.put(R.id.tv_right, 9);
        sViewsWithIds.put(R.id.layout_normal, 10);
        sViewsWithIds.put(R.id.layout_not_phys, 11);
        sViewsWithIds.put(R.id.layout_cancel, 12);
        sViewsWithIds.put(R.id.layout_lock, 13);
        sViewsWithIds.put(R.id.rl_top_bar, 14);
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(R.id.tv_nft_title, 16);
    }
    /**
     * The root RelativeLayout from slot 0. It is kept only so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityNftMyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are needed: the root in slot 0 plus the highest id slot, 16. A smaller count
        // would leave no room for the last mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityNftMyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is watched. The arguments follow the
        // parent's parameter order, not slot order; for example, the first argument,
        // civUserAvatar, comes from slot 5.
        super(bindingComponent, root, 0
            , (com.garsarix.widget.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that marked the root for mapping, leaving View.setTag free for
        // callers.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the library can find the binding again from the
        // view.
        setRootTag(root);
        // Runs after super returns, when the field initializer has already set mDirtyFlags to all
        // ones. This call sets the flags to 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this object's lock, so the thread that runs
        // the pass sees the latest value.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through the library instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still due. After executeBindings zeroes the flags,
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel. Any other id changes nothing and returns false, and
        // a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.nft.viewmodel.NftMyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.nft.viewmodel.NftMyDetailViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, so a new view
        // model does not trigger a pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count is 0, so no observable is registered and no change
        // can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, zeroing the flags is the whole pass, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
