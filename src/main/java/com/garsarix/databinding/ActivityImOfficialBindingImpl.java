/*
 * Concrete binding for the official-messages layout. It maps five slots (the root LinearLayout, an
 * included top_bar binding, and three views with ids) and casts them into fields in its
 * constructor. It accepts the viewModel variable through setVariable or setViewModel, but stores
 * it without marking anything dirty. Its rebind pass therefore only clears the flag and runs the
 * included top bar's bindings. Invalidation, the pending-work check and the lifecycle owner are
 * forwarded to that child.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityImOfficialBindingImpl extends ActivityImOfficialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 5 equals the count passed to mapBindings. Slot 1 is reserved for the top_bar
        // include found under the slot-0 root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        // Ids decide the slots, so R.id.recycler_official goes to bindings[4] and
        // R.id.refresh_layout to bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mrl_empty, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_official, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garsarix.databinding.TopBarBinding topBarBinding;

    public ActivityImOfficialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and hands back the five-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityImOfficialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts follows the base constructor's parameters, not the slot numbers,
        // so slot 4 comes before slot 3 here.
        super(bindingComponent, root, 0
            , (com.garsarix.widget.MultiRelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.topBarBinding = (com.garsarix.databinding.TopBarBinding) bindings[1];
        // Lets the base class treat the include as part of this binding during rebinds and
        // lifecycle changes.
        setContainedBinding(this.topBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout once mapping has consumed it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so that bind on the same view can return it later.
        setRootTag(root);
        // Called only after topBarBinding is assigned, because it calls into that field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x2 in place of the all-ones starting value. Any non-zero
                // value makes hasPendingBindings report true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // returns false without changing anything. A value under BR.viewModel that is not a
        // BaseViewModel throws ClassCastException at the cast.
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
        // Only stores the reference. No dirty bit is set and no rebind is requested, and
        // executeBindings does not read the field.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the top bar observes on the same lifecycle as this screen.
        topBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, there is never an observable change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is reset before the child runs, so an invalidation during the child's pass
            // leaves this binding dirty again.
            mDirtyFlags = 0;
        }
        // The only binding work is the included top bar's, because this layout evaluates no
        // expressions of its own.
        executeBindingsOn(topBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
