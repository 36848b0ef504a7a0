/*
 * Builds the concrete deposit screen binding: mapBindings fills a 14-slot array from the static
 * tables, and the private constructor casts the slots into the parent's fields, passing the top
 * bar binding through as layoutTop. The constructor declares one local field, and onFieldChange
 * routes slot 0 changes to onChangeLayoutTop, which sets a dirty bit. mDirtyFlags is guarded by
 * the object lock; invalidateAll sets it and requests a rebind, and executeBindings clears it and
 * runs only layoutTop's bindings.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityStoreSetEarnestBindingImpl extends ActivityStoreSetEarnestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 the included top bar, and 2 to 13 the views with ids
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The top_bar include sits under the slot 0 view, and its binding is stored in slot 1,
        // which the constructor passes as layoutTop.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        // Id to slot table; for example R.id.sb_earnest maps to 12, cast to ShapeButton for
        // sbEarnest.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_earnest, 2);
        sViewsWithIds.put(R.id.rl_wechat, 3);
        sViewsWithIds.put(R.id.iv_wechat, 4);
        sViewsWithIds.put(R.id.iv_pay_wechat, 5);
        sViewsWithIds.put(R.id.rl_alipay, 6);
        sViewsWithIds.put(R.id.iv_alipay, 7);
        sViewsWithIds.put(R.id.iv_pay_alipay, 8);
        sViewsWithIds.put(R.id.rl_balance, 9);
        sViewsWithIds.put(R.id.iv_balance, 10);
        sViewsWithIds.put(R.id.iv_pay_balance, 11);
        sViewsWithIds.put(R.id.sb_earnest, 12);
        sViewsWithIds.put(R.id.tv_protocol, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityStoreSetEarnestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityStoreSetEarnestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0, which onFieldChange maps to layoutTop.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.garsarix.databinding.TopBarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.garsarix.widget.ShapeButton) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Uses the parent's layoutTop field, so it must run after super has assigned it;
        // registration routes the top bar's rebind requests through here.
        setContainedBinding(this.layoutTop);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag left after mapping; setRootTag then stores this binding on root
        // for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a bit set earlier by onChangeLayoutTop is
                // dropped; any nonzero value still counts as pending.
                mDirtyFlags = 0x4L;
        }
        // Invalidates layoutTop as well, so both bindings have work queued before the single
        // rebind request.
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock, then layoutTop's pending state outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is handled; other ids return false, and a wrong-typed value fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.store.viewmodel.StoreSetEarnestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.store.viewmodel.StoreSetEarnestViewModel ViewModel) {
        // Assigns the field only, without setting a flag or requesting a rebind.
        mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so layoutTop observes LiveData with the same owner.
        layoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field; any other slot returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTop((com.garsarix.databinding.TopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTop(TopBarBinding LayoutTop, int fieldId) {
        // For fieldId 0, sets bit 0x1L and returns true, so the library requests a rebind; any
        // other fieldId returns false with the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the nested pass, so a change reported during it marks the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
