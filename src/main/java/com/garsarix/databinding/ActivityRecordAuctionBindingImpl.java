/*
 * Wires the record-auction layout. mapBindings fills four slots: the root LinearLayout (0), the
 * included top_bar binding (1), the tab layout (2) and the view pager (3). A single dirty bit 0x1
 * is set by invalidateAll. executeBindings only clears that bit and then runs the top bar's
 * bindings. The lifecycle owner and pending-work checks are forwarded to the included binding.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;

public class ActivityRecordAuctionBindingImpl extends ActivityRecordAuctionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits directly on the root in slot 0, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {com.garsarix.R.layout.top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_auction, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    /**
     * Dereferenced without checks in invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings.
     */
    private final com.garsarix.databinding.TopBarBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // Number of Views in the layout that are either data bound or have IDs to be referenced
    // in component binding classes.
    private static final int NUM_BOUND_VIEWS = 4;
    // Number of observed local fields.
    private static final int NUM_VIEW_MODELS = 0;

    /**
     * All bits start set, so the binding is dirty from construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityRecordAuctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, NUM_BOUND_VIEWS, sIncludes, sViewsWithIds
        ));
    }
    private ActivityRecordAuctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, NUM_VIEW_MODELS
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        this.mboundView1 = (com.garsarix.databinding.TopBarBinding) bindings[1];
        // Registers the included top bar as a child of this binding.
        setContainedBinding(this.mboundView1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this class uses.
            mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included top bar also makes this binding report pending work.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Since this binding has nothing of its own to bind, only the included top bar gets
        // updated.
        executeBindingsOn(mboundView1);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, so callers cannot tell whether a variable
        // was used.
        return true;
    }

}
