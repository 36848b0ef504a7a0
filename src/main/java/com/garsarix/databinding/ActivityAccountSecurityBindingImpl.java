/*
 * Maps the activity_account_security layout onto its view fields. A static table gives each id and
 * the included top bar a slot, the base class fills an array of eight by walking the inflated
 * tree, and the private constructor casts slot by slot. The included top bar binding is held
 * privately and receives every invalidation, pending check, lifecycle owner and execution this
 * binding gets. A single dirty-flag long, locked on this, tracks whether a pass is due.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the top bar binding, and 2 to 7 the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {com.garsarix.R.layout.top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_personal_auth, 2);
        sViewsWithIds.put(R.id.iv_auth, 3);
        sViewsWithIds.put(R.id.tv_auth, 4);
        sViewsWithIds.put(R.id.iv_store_auth_more, 5);
        sViewsWithIds.put(R.id.iv_pay_psw, 6);
        sViewsWithIds.put(R.id.iv_store_pay_more, 7);
    }
    @NonNull
    private final com.garsarix.databinding.TopBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.garsarix.databinding.TopBarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        // Slot 0 is the root LinearLayout, while slot 1 above holds the top bar binding rather
        // than a view.
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false and never leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value; this binding declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the top bar runs, so changes during execution set fresh bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
