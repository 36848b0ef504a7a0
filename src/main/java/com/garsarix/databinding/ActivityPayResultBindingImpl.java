/*
 * Builds the pay-result binding from a three-slot array. The root LinearLayout in slot 0 doubles
 * as the public llLayout field, the included top bar binding sits in slot 1, and the RecyclerView
 * sits in slot 2. The class has no variables or observed fields, so its dirty flags only mark a
 * pending pass. Invalidation, pending checks, the lifecycle owner and each binding pass are
 * forwarded to the top bar binding.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsarix.R;

public class ActivityPayResultBindingImpl extends ActivityPayResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the top bar include, and 2 the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include named "top_bar" inside the root view is stored in slot 1 as a binding for
        // R.layout.top_bar.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        sViewsWithIds = new SparseIntArray();
        // recycler_result is the only id view, so it is the only entry in this map.
        sViewsWithIds.put(R.id.recycler_result, 2);
    }
    // views
    @NonNull
    private final com.garsarix.databinding.TopBarBinding mboundView0Binding;

    public ActivityPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Here the root is one of the public fields, so its inflation tag is cleared through
        // llLayout rather than through a private root field.
        this.llLayout.setTag(null);
        this.mboundView0Binding = (com.garsarix.databinding.TopBarBinding) bindings[1];
        // Registers the top bar so its pending bindings run with this binding's pass.
        setContainedBinding(this.mboundView0Binding);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView0Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar also counts as pending for this binding.
        if (mboundView0Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0Binding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the pass, so an invalidation that arrives
            // during the pass is not lost.
            mDirtyFlags = 0;
        }
        // No expressions are bound; the pass only runs the top bar's pending bindings.
        executeBindingsOn(mboundView0Binding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
