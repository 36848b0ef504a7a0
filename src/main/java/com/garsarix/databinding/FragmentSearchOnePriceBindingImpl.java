/*
 * Maps an inflated fragment_search_one_price tree onto the ten view fields of its superclass and
 * keeps a dirty-flag word for rebinding. The public constructor runs mapBindings with an 11-slot
 * array built from the static id table, and the private constructor casts the slots into the
 * superclass order, tags the root and invalidates. invalidateAll sets the flags, executeBindings
 * clears them, and hasPendingBindings tests them, each under the instance lock. setVariable
 * accepts only BR.viewModel and forwards it to setViewModel, which stores the model.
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
 * Concrete binding of fragment_search_one_price. It binds no expression, so a pass only clears the
 * flags.
 */
public class FragmentSearchOnePriceBindingImpl extends FragmentSearchOnePriceBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 follow the views' order in this table; slot 0 is the root, so the highest
        // slot is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_auction, 1);
        sViewsWithIds.put(R.id.rb_all, 2);
        sViewsWithIds.put(R.id.rb_lately, 3);
        sViewsWithIds.put(R.id.rb_sales, 4);
        sViewsWithIds.put(R.id.rb_price, 5);
        sViewsWithIds.put(R.id.iv_price_up, 6);
        sViewsWithIds.put(R.id.iv_price_down, 7);
        sViewsWithIds.put(R.id.layout_empty, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.recycler_op, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchOnePriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSearchOnePriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass field order, so slots are used out of order: slot 7
        // (iv_price_down) comes first and slot 6 (iv_price_up) second, and slot 5 (rb_price)
        // precedes slot 4 (rb_sales). The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.garsarix.widget.MultiRelativeLayout) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag, which mapBindings needed only while locating views.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so bind can later find it.
        setRootTag(root);
        // The all-ones initial flags become 0x2 and a pass is requested; hasPendingBindings is
        // true until that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All accesses to mDirtyFlags here hold this lock, so setting and clearing cannot
        // interleave across threads.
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
        // Only BR.viewModel returns true; any other id returns false and its value is ignored.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the value is not a SearchOnePieceViewModel;
            // null passes through.
            setViewModel((com.garsarix.ui.goods.viewmodel.SearchOnePieceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.goods.viewmodel.SearchOnePieceViewModel ViewModel) {
        // Only stores the model for getViewModel; flags stay as they are and no pass is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so a change notification never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
