/*
 * Wires the report layout. mapBindings fills five slots: the root LinearLayout (0), the included
 * top_bar binding (1), the image (2), the text field (3) and the confirm button (4). setViewModel
 * stores the model but sets no dirty bit and requests no rebind. executeBindings only clears the
 * flags and then runs the top bar's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the included binding.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityReportBindingImpl extends ActivityReportBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include is on the root in slot 0, and the top_bar binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {com.garsarix.R.layout.top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached by id alone are given slots 2 to 4, after the include slot.
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.edt_content, 3);
        sViewsWithIds.put(R.id.sb_confirm, 4);
    }
    @Nullable
    private final com.garsarix.databinding.TopBarBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // Number of Views in the layout that are either data bound or have IDs to be referenced
    // in component binding classes.
    private static final int NUM_BOUND_VIEWS = 5;
    // Number of observed local fields.
    private static final int NUM_VIEW_MODELS = 0;

    private long mDirtyFlags = -1L;

    public ActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, NUM_BOUND_VIEWS, sIncludes, sViewsWithIds
        ));
    }
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the superclass's order, which takes slot 3, then 2, then 4.
        super(bindingComponent, root, NUM_VIEW_MODELS
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (com.garsarix.widget.ShapeButton) bindings[4]
        );
        this.mboundView1 = (com.garsarix.databinding.TopBarBinding) bindings[1];
        // Registers the included top bar as a child binding.
        setContainedBinding(this.mboundView1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any pending bits are overwritten with 0x2.
            mDirtyFlags = 0x2L;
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
        // Unfinished work in the included top bar also counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. A non-BaseViewModel value makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garsarix.base.BaseViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so the views are not re-evaluated when
        // the model changes.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same lifecycle owner.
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
        // Only the included top bar has bindings to run.
        executeBindingsOn(mboundView1);
    }
}
