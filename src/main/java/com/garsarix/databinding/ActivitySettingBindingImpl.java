/*
 * Keeps the settings layout in step with a SettingViewModel through a 64-bit dirty mask. Changing
 * the model sets bit 0x4 and asks for a rebind. A change reported by the version or cache
 * ObservableField reaches onFieldChange and sets bit 0x1 or 0x2, while invalidateAll sets 0x8.
 * executeBindings takes and clears the mask under the lock, redoes only the blocks whose bits are
 * set, re-registers listeners on the current fields and finally runs the included top bar's pass.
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
 * Concrete binding of activity_setting: it attaches the view model's click commands and shows the
 * view model's version, cache.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: the root at 0, the top_bar include at 1, views found by id at 10 and 12,
        // and slots 2 to 9 and 11 for views without ids that executeBindings writes to.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_cache, 10);
        sViewsWithIds.put(R.id.sb_log_out, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.garsarix.databinding.TopBarBinding mboundView1;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 tracks viewModel.version and slot 1 tracks viewModel.cache,
        // matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[10]
            , (com.garsarix.widget.ShapeButton) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView1 = (com.garsarix.databinding.TopBarBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Placed after mboundView1 is set, since invalidateAll reaches into the top bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 shares a bit with each block mask (0xd, 0xe, 0xc), so the next pass redoes
                // every block.
                mDirtyFlags = 0x8L;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.mine.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.mine.viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in, so bits already pending from field changes are kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        // Schedules the pass that will pick up the new model through bit 0x4.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot i is the observable field of obs i; fieldId 0 means the whole value changed.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 2) {
            synchronized(this) {
                // Slot 0 sets 0x1 and slot 1 sets 0x2; a nonzero fieldId or another slot returns
                // false and marks nothing.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set by a change during this pass wait for the
            // next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against a single model even if setViewModel runs
        // meanwhile.
        com.garsarix.ui.mine.viewmodel.SettingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersion = null;
        java.lang.String viewModelVersionGet = null;
        // 0xd is 0x1 | 0x4 | 0x8: the version text is redone when the field fires, the model
        // changes, or everything is invalidated. For example, if only the version field fired, the
        // flags are 0x1; 0x1 & 0xd is 1 and this block runs, while 0x1 & 0xe and 0x1 & 0xc are 0,
        // so the cache text and click commands stay as they were.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelVersion = viewModel.version;
            }
            // Moves slot 0's listener to the current field; with no model the value is null and
            // the slot is left observing nothing.
            updateRegistration(0, viewModelVersion);
            if (viewModelVersion != null) {
                viewModelVersionGet = viewModelVersion.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelVersionGet);
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelCache = null;
        java.lang.String viewModelCacheGet = null;
        // 0xe is 0x2 | 0x4 | 0x8, the same rule applied to the cache field on slot 1.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelCache = viewModel.cache;
            }
            updateRegistration(1, viewModelCache);
            if (viewModelCache != null) {
                viewModelCacheGet = viewModelCache.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelCacheGet);
        }
        // 0xc is 0x4 | 0x8: click commands are read straight from the model with no registration,
        // so only a new model or a full invalidate rebinds them; each command is null when the
        // model is null.
        if ((dirtyFlags & 0xcL) != 0) {
            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModel != null ? viewModel.clickUserInfo : null, false);
            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModel != null ? viewModel.clickAddress : null, false);
            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModel != null ? viewModel.clickSecurity : null, false);
            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel != null ? viewModel.clickNotification : null, false);
            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel != null ? viewModel.clickProtocolList : null, false);
            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModel != null ? viewModel.clickQuestion : null, false);
            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModel != null ? viewModel.clickAbout : null, false);
        }
        // The top bar's pass runs last, after this binding's own views are set.
        executeBindingsOn(this.mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
