/*
 * Builds the concrete store impression binding. Static tables tell mapBindings where each view
 * lands in a 12-slot array; the private constructor casts those slots into the parent's fields and
 * keeps the included top bar as a nested binding. Pending work is tracked in mDirtyFlags under the
 * object's lock: invalidateAll marks it and asks for a rebind, and executeBindings clears it and
 * only runs the nested top bar's bindings.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityStoreImpressionBindingImpl extends ActivityStoreImpressionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 the included top bar, and 2 to 11 the views with ids
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The top_bar include sits inside the view at slot 0, and its binding is stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        // Maps each view id to its slot; for example R.id.viewPager goes to slot 11, which the
        // constructor casts to ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.siv_store, 2);
        sViewsWithIds.put(R.id.sb_follow, 3);
        sViewsWithIds.put(R.id.tv_store_name, 4);
        sViewsWithIds.put(R.id.ll_label, 5);
        sViewsWithIds.put(R.id.ll_store_auth, 6);
        sViewsWithIds.put(R.id.iv_store_auth, 7);
        sViewsWithIds.put(R.id.tv_store_auth, 8);
        sViewsWithIds.put(R.id.tv_s_label, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
    }
    // views
    @NonNull
    private final TopBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityStoreImpressionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStoreImpressionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView0 = (TopBarBinding) bindings[1];
        // Makes this binding the top bar's container, so a rebind request from the top bar is
        // passed up here instead of being scheduled on its own.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag left on the view after mapping; setRootTag then stores this
        // binding on root so later lookups find it.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags under the lock first, then defers to the nested top bar, so
        // work pending in either one counts.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.store.viewmodel.StoreImpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.store.viewmodel.StoreImpViewModel ViewModel) {
        // Stores the reference only; it sets no dirty flag and requests no rebind, and
        // executeBindings never reads it.
        mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the top bar observes LiveData with the same owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observed field exists and every
        // change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested pass, so a change arriving during that pass
            // marks the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
