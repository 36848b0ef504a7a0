/*
 * Concrete binding for the auth layout. Besides its 15 directly bound views, it owns a nested
 * TopBarBinding for the included top bar, and forwards each lifecycle operation to that child.
 * invalidateAll invalidates the child, hasPendingBindings asks it, and setLifecycleOwner passes
 * the owner on. executeBindings runs the child after clearing its own flags. The parent has no
 * variables or observable fields, so its own part of executeBindings only clears the dirty word.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;

public class ActivitySetAuthBindingImpl extends ActivitySetAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots hold the root at 0, the included top bar at 1, and the id-mapped views
        // at 2 through 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Declares that the view in slot 0 holds one include tagged top_bar, inflated from the
        // top_bar layout. mapBindings therefore stores a TopBarBinding, not a View, at
        // bindings[1].
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {com.garsarix.R.layout.top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.edt_store_name maps to 2, so bindings[2] becomes edtStoreName in the
        // constructor below.
        sViewsWithIds.put(R.id.edt_store_name, 2);
        sViewsWithIds.put(R.id.tv_logo, 3);
        sViewsWithIds.put(R.id.iv_more_logo, 4);
        sViewsWithIds.put(R.id.siv_logo, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.iv_camera_front, 7);
        sViewsWithIds.put(R.id.iv_card_front, 8);
        sViewsWithIds.put(R.id.tv_upload_front, 9);
        sViewsWithIds.put(R.id.iv_camera_back, 10);
        sViewsWithIds.put(R.id.iv_card_back, 11);
        sViewsWithIds.put(R.id.tv_upload_back, 12);
        sViewsWithIds.put(R.id.iv_camera_hand, 13);
        sViewsWithIds.put(R.id.iv_card_portrait, 14);
        sViewsWithIds.put(R.id.tv_upload_hand, 15);
        sViewsWithIds.put(R.id.tv_protocol, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garsarix.databinding.TopBarBinding mboundView01;

    public ActivitySetAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySetAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because this binding observes nothing. Each cast must match the
        // slot number assigned in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.garsarix.databinding.TopBarBinding) bindings[1];
        // Links the top bar binding to this one as its container, so the child's rebind requests
        // go through this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets this binding's single flag, then also invalidates the child, so a full
                // refresh covers both layouts.
                mDirtyFlags = 0x1L;
        }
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
        // Pending work in the top bar counts as pending here, so a caller that checks only this
        // binding also sees the included layout's state.
        if (mboundView01.hasPendingBindings()) {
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
        // Forwarded so the top bar binding observes with the same lifecycle owner as this screen.
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
        // Executes the top bar's pending bindings as part of this binding's pass.
        executeBindingsOn(mboundView01);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with the single
     * flag.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
