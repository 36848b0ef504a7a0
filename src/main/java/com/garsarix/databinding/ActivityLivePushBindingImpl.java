/*
 * Fills the live-push binding's view fields from one mapBindings scan and tracks rebinding with a
 * dirty-flag word. The public constructor scans the tree into a six-slot array, and the private
 * one hands those slots to the base fields. It then tags the root and marks the binding dirty.
 * setViewModel only stores the model, and executeBindings only clears the flags that
 * hasPendingBindings checks.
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
 * Concrete binding of activity_live_push. It binds no expression, so a pass only clears the flags.
 */
public class ActivityLivePushBindingImpl extends ActivityLivePushBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the view order in sViewsWithIds; live_video_pusher gets slot 1 and
        // countdown_timer_view gets slot 5.
        sViewsWithIds.put(R.id.live_video_pusher, 1);
        sViewsWithIds.put(R.id.rl_layout, 2);
        sViewsWithIds.put(R.id.rl_close, 3);
        sViewsWithIds.put(R.id.layout_container, 4);
        sViewsWithIds.put(R.id.countdown_timer_view, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLivePushBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root in slot 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLivePushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor: bindings[5] becomes countdownTimerView
        // and bindings[1] becomes liveVideoPusher.
        super(bindingComponent, root, 0
            , (com.garsarix.live.component.countdown.LiveCountDownTimerView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // The root here is a RelativeLayout; the cast fails if the layout's root type changes.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first pass.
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
            // Reads the flags under the lock, so it never sees a half-written long.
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
            // Any other variable id makes this return false, and a value of another type fails the
            // cast.
            setViewModel((com.garsarix.live.viewmodel.LivePushActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.live.viewmodel.LivePushActivityViewModel ViewModel) {
        // Only the field is written; no flag is set and no pass is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, as there are no watched observables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass reduces to resetting the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
