/*
 * Concrete binding for the auction-info layout. A static table describes five slots: the root
 * LinearLayout at 0, an included top_bar binding at 1, and the three views with ids at 2 to 4. The
 * constructor casts each slot into its field. The screen binds no variables of its own, so a
 * rebind only clears the dirty flag and runs the included top bar's bindings. Invalidation, the
 * pending-work check and the lifecycle owner are all passed down to that child binding, which
 * keeps the two in step.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;

public class ActivityImAuctionInfoBindingImpl extends ActivityImAuctionInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the count given to mapBindings. setIncludes(0, ...) records that the
        // top_bar include sits inside the view in slot 0 and fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        // Each id maps to the slot its view fills, so R.id.recycler_auction lands in bindings[4]
        // and is cast to RecyclerView in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mrl_empty, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_auction, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garsarix.databinding.TopBarBinding topBarBinding;

    public ActivityImAuctionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled five-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityImAuctionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable is watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (com.garsarix.widget.MultiRelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.topBarBinding = (com.garsarix.databinding.TopBarBinding) bindings[1];
        // Registering the child ties it to this binding, so the base class can include it in this
        // binding's rebind and lifecycle handling.
        setContainedBinding(this.topBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout after the mapping step has read it.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        // Runs last because it calls into topBarBinding, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value during construction, leaving the single bit
                // 0x1. executeBindings later resets it to 0.
                mDirtyFlags = 0x1L;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag is read under the lock and the child is asked outside it, so the result
            // is true if either binding still has work.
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
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner so that the included top bar observes against the same lifecycle
        // as this screen.
        topBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the child runs, so a request to invalidate during the
            // child's pass marks this binding dirty again.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the only work is running any pending bindings of the
        // included top bar.
        executeBindingsOn(topBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
