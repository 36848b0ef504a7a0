/*
 * Keeps the phone-binding screen and its AuthBindPhoneViewModel in step in both directions.
 * executeBindings copies the view model's phone and code observable fields into two edit texts and
 * registers on those fields. Two InverseBindingListener fields write edited text back into the
 * same fields. mDirtyFlags decides which parts each pass redoes: setViewModel, field changes and
 * invalidateAll each set their own bit and request a rebind. The included top bar is rebound at
 * the end of every pass.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

/**
 * Concrete binding of activity_auth_bind_phone: it attaches the view model's click commands and
 * shows the view model's phone, code.
 */
public class ActivityAuthBindPhoneBindingImpl extends ActivityAuthBindPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root, 1 top bar, 2 and 4 to 7 the views with ids, and 3 an edit text with
        // no id that is kept in mboundView3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.tv_get_code, 4);
        sViewsWithIds.put(R.id.sb_login, 5);
        sViewsWithIds.put(R.id.cb_phone_login, 6);
        sViewsWithIds.put(R.id.tv_agree, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The code input. It has no id, so it is reached only through this field, which
     * executeBindings and codeTextAttrChanged both use.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final com.garsarix.databinding.TopBarBinding mboundView1;
    /**
     * Attached to etPhone only when bit 0x8 is set. With no view model or a null phone field, the
     * typed text is dropped.
     */
    private InverseBindingListener phoneTextAttrChanged = new InverseBindingListener() {
        // Copies the typed text back into viewModel.phone.
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            com.garsarix.ui.login.viewmodel.AuthBindPhoneViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.phone != null) {
                viewModel.phone.set(text);
            }
        }
    };
    /**
     * Attached to mboundView3 together with the phone listener. It reads mViewModel at change
     * time, so it follows the current view model without being attached again.
     */
    private InverseBindingListener codeTextAttrChanged = new InverseBindingListener() {
        // Copies the typed text back into viewModel.code.
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.garsarix.ui.login.viewmodel.AuthBindPhoneViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.code != null) {
                viewModel.code.set(text);
            }
        }
    };

    public ActivityAuthBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAuthBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields: id 0 is the phone field and id 1 is the code field, the same ids
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (com.garsarix.widget.ShapeButton) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView1 = (com.garsarix.databinding.TopBarBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Sets bit 0x8, the only flag that attaches the text watchers, so the first pass installs
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches every mask in executeBindings (0xd, 0xe, 0xc and 0x8), so a full
                // invalidate redoes every part.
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
            setViewModel((com.garsarix.ui.login.viewmodel.AuthBindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.login.viewmodel.AuthBindPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 refreshes both texts and the click commands (0x4 & 0xd, 0x4 & 0xe and 0x4 &
            // 0xc are nonzero) but not the watchers (0x4 & 0x8 is 0).
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that property 1 changed, then schedules the pass.
        notifyPropertyChanged(1);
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
            // Example: a change of viewModel.code arrives as localFieldId 1 and sets 1L << 1 =
            // 0x2. Changes whose fieldId is not 0 return false and set no flag.
            synchronized(this) {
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
            // Takes the flags and resets them under one lock, so a bit raised during the pass
            // leads to a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garsarix.ui.login.viewmodel.AuthBindPhoneViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        // 0xd covers a phone field change (0x1), a new view model (0x4) and a full invalidate
        // (0x8). Example: flags 0x2 from a code change give 0x2 & 0xd = 0, so the phone text is
        // left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelPhone = viewModel.phone;
            }
            // Moves observable slot 0 to the current phone field, or clears it when there is none,
            // so later changes reach onFieldChange as id 0.
            updateRegistration(0, viewModelPhone);
            if (viewModelPhone != null) {
                viewModelPhoneGet = viewModelPhone.get();
            }
            // With no view model or no field, the value stays null and is still passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        java.lang.String viewModelCodeGet = null;
        // 0xe covers a code field change (0x2), a new view model and a full invalidate. Example:
        // flags 0x2 give 0x2 & 0xe = 2, so the code text is refreshed.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelCode = viewModel.code;
            }
            // Slot 1 follows the current code field in the same way that slot 0 follows the phone
            // field.
            updateRegistration(1, viewModelCode);
            if (viewModelCode != null) {
                viewModelCodeGet = viewModelCode.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCodeGet);
        }
        // The three commands are read directly and not observed, so only a new view model (0x4) or
        // a full invalidate (0x8) rebinds them. A null view model passes null commands.
        if ((dirtyFlags & 0xcL) != 0) {
            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGetCode, viewModel != null ? viewModel.sendCommand : null, false);
            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sbLogin, viewModel != null ? viewModel.loginCommand : null, false);
            com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cbPhoneLogin, viewModel != null ? viewModel.checkBoxCommand : null, false);
        }
        // Watchers are attached once per full invalidate; a new view model needs no reattach,
        // because both listeners read mViewModel when they fire.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, phoneTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, codeTextAttrChanged);
        }
        // The top bar is bound after this layout's own views.
        executeBindingsOn(this.mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
