/*
 * Binds the WeChat-login screen and attaches the view model's click commands to two of its views.
 * The constructor maps eight slots and marks the binding dirty with bit 0x2. setViewModel stores
 * the model, sets bit 0x1 and asks for a rebind. executeBindings takes and clears the flags under
 * the lock, then re-attaches both commands when either bit is set. The commands are read from one
 * snapshot of the model, so a null model passes null for each command.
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
 * Concrete binding of activity_login_wx: it attaches the view model's click commands.
 */
public class ActivityLoginWxBindingImpl extends ActivityLoginWxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets the slot shown; the root takes slot 0, so the array holds eight entries.
        sViewsWithIds.put(R.id.tv_close, 1);
        sViewsWithIds.put(R.id.tv_logo_login, 2);
        sViewsWithIds.put(R.id.rl_login_wx, 3);
        sViewsWithIds.put(R.id.tv_wx, 4);
        sViewsWithIds.put(R.id.tv_login_phone, 5);
        sViewsWithIds.put(R.id.cb_phone_login, 6);
        sViewsWithIds.put(R.id.tv_agree, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginWxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginWxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field-name order: bindings[6], cb_phone_login, comes first and
        // bindings[3], rl_login_wx, second.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass attaches the commands even if no model is set
        // yet.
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
            // Other ids return false; a value not of the login model type fails the cast.
            setViewModel((com.garsarix.ui.login.viewmodel.LoginByWXViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.login.viewmodel.LoginByWXViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a model change and is ORed in, so a pending 0x2 from invalidateAll is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False in every case, since no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setViewModel during the pass sets a
            // fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both commands come from the same model even if the field
        // changes mid-pass.
        com.garsarix.ui.login.viewmodel.LoginByWXViewModel viewModel = mViewModel;
        // The mask 0x3 covers both bits; for example, after setViewModel the flags are 0x1, and
        // 0x1 & 0x3 = 0x1, which is nonzero, so both commands are attached again.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model, null is passed in place of the command.
            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlLoginWx, viewModel != null ? viewModel.loginWXOnclickCommand : null, false);
            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cbPhoneLogin, viewModel != null ? viewModel.checkboxCommand : null, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
