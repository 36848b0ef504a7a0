/*
 * Wires the recharge layout. mapBindings fills six slots: the root RelativeLayout (0), an inner
 * LinearLayout (1), a ShapeButton (2), the included top_bar binding (3), and the WeChat and Alipay
 * icons (4, 5). Dirty bit 0x1 marks a new view model and 0x2 marks invalidate-all. executeBindings
 * takes and clears both bits under the lock. If either bit was set, it attaches the view model's
 * rechargeClick command to the button, then runs the top bar's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the top bar binding too.
 */
package com.garsarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

public class ActivityRechargeBindingImpl extends ActivityRechargeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table covers all six slots. It records that the LinearLayout in slot 1
        // includes top_bar and that the included binding goes in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"top_bar"},
            new int[] {3},
            new int[] {com.garsarix.R.layout.top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_pay_wx, 4);
        sViewsWithIds.put(R.id.iv_pay_alipay, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.garsarix.widget.ShapeButton mboundView2;
    @Nullable
    private final TopBarBinding mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    // Number of Views in the layout that are either data bound or have IDs to be referenced
    // in component binding classes.
    private static final int NUM_BOUND_VIEWS = 6;
    // Number of observed local fields.
    private static final int NUM_VIEW_MODELS = 0;

    private long mDirtyFlags = -1L;

    public ActivityRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, NUM_BOUND_VIEWS, sIncludes, sViewsWithIds
        ));
    }
    private ActivityRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes (ivPayAlipay, ivPayWx), so slot 5 is passed before slot 4.
        super(bindingComponent, root, NUM_VIEW_MODELS
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garsarix.widget.ShapeButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TopBarBinding) bindings[3];
        // Registers the top bar as a child binding of this one.
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so its views are refreshed in the same pass.
        mboundView3.invalidateAll();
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
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.mine.viewmodel.RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garsarix.ui.mine.viewmodel.RechargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs the bit in, so a pending invalidate-all bit 0x2 is kept rather than overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings, which applies the new command to the button.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setViewModel call made during
            // binding then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.garsarix.ui.mine.viewmodel.RechargeViewModel viewModel = mViewModel;
        com.garsarix.binding.command.BindingCommand viewModelRechargeClickAndroidViewViewOnClickListenerCommand = null;

        // Mask 0x3 covers both bits. For example, after setViewModel alone, dirtyFlags is 0x1, and
        // 0x1 & 0x3 = 1, so the command is read.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model, the command stays null and null is handed to the click adapter.
            if (viewModel != null) {
                // read viewModel.rechargeClick
                viewModelRechargeClickAndroidViewViewOnClickListenerCommand = viewModel.rechargeClick;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelRechargeClickAndroidViewViewOnClickListenerCommand, false);
        }
        // Runs the top bar's bindings after this binding's own.
        executeBindingsOn(mboundView3);
    }
}
