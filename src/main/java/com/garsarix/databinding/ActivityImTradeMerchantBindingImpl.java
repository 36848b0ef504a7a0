/*
 * Concrete binding for the merchant-trade layout. It maps four slots (the root LinearLayout, an
 * included top_bar binding, the tab strip and the pager) and casts them into fields in its
 * constructor. The viewModel variable is accepted through setVariable or setViewModel but is only
 * stored, so a rebind just clears the dirty flag and runs the included top bar's bindings.
 * Invalidation, the pending-work check and the lifecycle owner are forwarded to that child
 * binding.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityImTradeMerchantBindingImpl extends ActivityImTradeMerchantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4, one fewer than the list screens, because this layout has only two views with
        // ids besides the root and the include. It matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        // R.id.tab_order fills bindings[2] and R.id.vp_merchant fills bindings[3]. The constructor
        // casts them to TabLayout and ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_order, 2);
        sViewsWithIds.put(R.id.vp_merchant, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garsarix.databinding.TopBarBinding topBarBinding;

    public ActivityImTradeMerchantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the four-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityImTradeMerchantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which agrees with onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.topBarBinding = (com.garsarix.databinding.TopBarBinding) bindings[1];
        // Registers the include so that the base class rebinds it and manages it together with
        // this binding.
        setContainedBinding(this.topBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag once the mapping step has read it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that a later bind call on it can return the same
        // object.
        setRootTag(root);
        // Called last because it calls into topBarBinding, which must already be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x2 in place of the all-ones starting value. It stays
                // non-zero, so work is pending, until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads this binding's own flag under the lock and then consults the child outside it.
            // Work in either one makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For example, setVariable(BR.viewModel, vm) stores vm and returns true, and any other id
        // returns false and leaves state alone. A non-BaseViewModel value under BR.viewModel
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.base.BaseViewModel ViewModel) {
        // Only the reference is kept. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads the field.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the top bar the same owner so that its observers follow this screen's lifecycle.
        topBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before the child pass, so an invalidation during that pass leaves this binding
            // dirty again.
            mDirtyFlags = 0;
        }
        // This layout evaluates no expressions itself, so the only work is the included top bar's.
        executeBindingsOn(topBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
