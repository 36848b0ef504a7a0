/*
 * Concrete binding for activity_search. The static id table gives seven views slots 1 to 7, and
 * the constructor fills those slots through mapBindings and passes the views to the parent
 * constructor. A single dirty-flag long drives the rebind cycle, guarded by the binding's own lock
 * in every method that touches it. No layout is included here, so unlike the screens that include
 * a top bar, no child binding is forwarded to. The SearchGoodsViewModel is stored for the getter
 * only.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

/**
 * Concrete binding of activity_search. It binds no expression, so a pass only clears the flags.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // No include here, so the ids fill slots 1 to 7 as listed, from iv_back at 1 to
        // tfl_search_hot at 7.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.edit_search, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(R.id.rl_search_history, 5);
        sViewsWithIds.put(R.id.tv_expansion, 6);
        sViewsWithIds.put(R.id.tfl_search_hot, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views in field order, not slot order, so the indices jump:
        // editSearch is bindings[2], ivBack bindings[1] and tvSearch bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.garsarix.widget.flow.TagFlowLayout) bindings[5]
            , (com.garsarix.widget.flow.TagFlowLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag only served mapBindings; it is cleared before setRootTag links this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags non-zero and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.goods.viewmodel.SearchGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.goods.viewmodel.SearchGoodsViewModel ViewModel) {
        // Stores the view model without setting a flag or requesting a rebind, since no binding
        // step reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
