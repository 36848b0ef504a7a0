/*
 * Concrete binding for the buyer-trade layout. A static table describes five slots: the root
 * LinearLayout at 0, an included top_bar binding at 1, and views with ids at 2 to 4. The
 * constructor casts those slots into fields. The screen binds no variables itself, so rebinding
 * only clears its flag and runs the included top bar's pending bindings. Invalidation, pending
 * checks and the lifecycle owner all pass through to that child binding.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;

public class ActivityImTradeBuyerBindingImpl extends ActivityImTradeBuyerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the count given to mapBindings. The include is declared under the
        // slot-0 root and occupies slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        // Each id names its slot. For example, R.id.recycler_buyer becomes bindings[4] and is cast
        // to RecyclerView below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mrl_empty, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_buyer, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garsarix.databinding.TopBarBinding topBarBinding;

    public ActivityImTradeBuyerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the five-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityImTradeBuyerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observables are tracked, which fits onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (com.garsarix.widget.MultiRelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.topBarBinding = (com.garsarix.databinding.TopBarBinding) bindings[1];
        // Registers the included binding so that the base class handles it together with this one.
        setContainedBinding(this.topBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag after the mapping step has read it.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that bind on that view can find it again.
        setRootTag(root);
        // Placed last because it uses topBarBinding, which is only assigned a few lines earlier.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single bit 0x1 during
                // construction. executeBindings sets it back to 0.
                mDirtyFlags = 0x1L;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flag under the lock and then asks the child outside the
            // lock. Either one with work makes the result true.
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
        // Hands the same owner to the top bar so that both observe against one lifecycle.
        topBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the child pass means an invalidation during that pass marks this
            // binding dirty again.
            mDirtyFlags = 0;
        }
        // Nothing of its own is evaluated here, so this only runs the included top bar's pending
        // bindings.
        executeBindingsOn(topBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
