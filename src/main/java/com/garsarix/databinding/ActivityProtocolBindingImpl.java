/*
 * Binds the protocol screen layout to its views. mapBindings walks the inflated tree once and
 * fills an array: slot 0 holds the root LinearLayout, and slots 1 to 4 hold the back icon, title,
 * progress bar and web view, found by id. The private constructor passes those four views to the
 * superclass constructor. No view here reads the view model, so executeBindings only clears the
 * dirty flags, and setViewModel stores the model without scheduling a rebind.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityProtocolBindingImpl extends ActivityProtocolBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the bindings array; these slot numbers must match the
     * indexes the private constructor casts, or a wrong view type is cast.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // Number of Views in the layout that are either data bound or have IDs to be referenced
    // in component binding classes.
    private static final int NUM_BOUND_VIEWS = 5;
    // Number of observed local fields.
    private static final int NUM_VIEW_MODELS = 0;

    /**
     * Starts with every bit set, so the binding counts as dirty even before invalidateAll narrows
     * the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityProtocolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, NUM_BOUND_VIEWS, sIncludes, sViewsWithIds
        ));
    }
    private ActivityProtocolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, NUM_VIEW_MODELS
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.garsarix.jsbridge.BridgeWebView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated root carried for mapping, so only the binding tag set by
        // setRootTag remains.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending flags with 0x2, so hasPendingBindings returns true until
            // executeBindings resets the flags to zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModel and returns false for any other id. A value that is not a
        // BaseViewModel makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garsarix.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

}
