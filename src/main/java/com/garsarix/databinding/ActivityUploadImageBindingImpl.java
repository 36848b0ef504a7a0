/*
 * Concrete binding for activity_upload_image that fills the base class's nine view fields from an
 * eleven-slot array and keeps the top bar include, which has no id, as the private mboundView01.
 * Construction runs mapBindings, passes the views with ids to the base, links the include, tags
 * the root and calls invalidateAll. Later passes only clear mDirtyFlags and run the top bar's
 * bindings, since this layout binds no expressions itself. Access to the flags is guarded by
 * synchronized(this).
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityUploadImageBindingImpl extends ActivityUploadImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: slot 0 is the root LinearLayout, slot 1 the top_bar include, and slots 2
        // to 10 the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        // Slot numbers must match the casts in the constructor. For example, R.id.recycler_image
        // lands in slot 8, which is cast to RecyclerView for recyclerImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_goods_name, 2);
        sViewsWithIds.put(R.id.rl_sort, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.tv_sort_name, 5);
        sViewsWithIds.put(R.id.edt_goods_desc, 6);
        sViewsWithIds.put(R.id.rl_layout, 7);
        sViewsWithIds.put(R.id.recycler_image, 8);
        sViewsWithIds.put(R.id.sb_next, 9);
        sViewsWithIds.put(R.id.tv_agreement, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final com.garsarix.databinding.TopBarBinding mboundView01;

    public ActivityUploadImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUploadImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the top bar is not observed here, so onFieldChange always declines.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.garsarix.widget.ShapeButton) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView01 = (com.garsarix.databinding.TopBarBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Lets bind(view) find this instance on later lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is this binding's invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it is invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still reports pending work while the top bar has any, even when its own
        // flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only accepted id; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.store.viewmodel.UploadImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garsarix.ui.store.viewmodel.UploadImageViewModel ViewModel) {
        // Stores the reference without setting a flag or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the top bar's observers use the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset first, so updates made during the pass are not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
