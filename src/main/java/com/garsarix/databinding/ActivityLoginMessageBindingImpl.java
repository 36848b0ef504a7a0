/*
 * Keeps the layout's phone and code text boxes two-way synchronized with the view model's phone
 * and code ObservableFields, attaches three click commands, and drives an included top_bar
 * binding. Changes set bits in mDirtyFlags: 0x1 when phone changes, 0x2 when code changes, 0x4
 * when the view model is replaced, and 0x8 on a full invalidate. executeBindings takes and clears
 * those bits under the lock, then updates only the view groups whose masks match. Typed text flows
 * back through the two InverseBindingListeners into the fields, which flag a rebind. Invalidation,
 * pending checks, lifecycle owner and execution are all passed on to the included binding.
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
import com.garsarix.ui.login.viewmodel.LoginMessageViewModel;

public class ActivityLoginMessageBindingImpl extends ActivityLoginMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Sized for the 8 binding slots; the root at index 0 includes top_bar, whose binding goes to
    // slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"top_bar"},
        new int[] {6},
        new int[] {R.layout.top_bar});
  }
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only tv_agree is found by id (slot 7); the other slots are filled from the views' binding
    // tags.
    sViewsWithIds.put(R.id.tv_agree, 7);
  }
  // views
  @NonNull
  private final com.garsarix.databinding.TopBarBinding mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView01;
  @NonNull
  private final android.widget.EditText mboundView2;
  // Inverse Binding Event Handlers
  private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.phone.get()
          //         is viewModel.phone.set((java.lang.String) callbackArg_0)
          String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
          // localize variables for thread safety
          // viewModel
          LoginMessageViewModel viewModel = mViewModel;
          // viewModel.phone
          androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {




              viewModelPhone = viewModel.phone;

              boolean viewModelPhoneJavaLangObjectNull = false;
              viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
              if (viewModelPhoneJavaLangObjectNull) {
                  viewModelPhone.set(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };
  /**
   * Same as the phone listener, but copies mboundView2's text into viewModel.code.
   */
  private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.code.get()
          //         is viewModel.code.set((java.lang.String) callbackArg_0)
          String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
          // localize variables for thread safety
          // viewModel.code
          androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          LoginMessageViewModel viewModel = mViewModel;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {




              viewModelCode = viewModel.code;

              boolean viewModelCodeJavaLangObjectNull = false;
              viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
              if (viewModelCodeJavaLangObjectNull) {
                  viewModelCode.set(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };

  public ActivityLoginMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: 0 to 5 are tagged views, 6 the include, 7 tv_agree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityLoginMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields: slot 0 watches viewModel.phone and slot 1 viewModel.code, matching
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.EditText) bindings[1]
        , (com.garsarix.widget.ShapeButton) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    this.cbPhoneLogin.setTag(null);
    this.etPhone.setTag(null);
    this.mboundView0 = (com.garsarix.databinding.TopBarBinding) bindings[6];
    // Registers the include as a child binding of this one.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.sbLogin.setTag(null);
    this.tvGetCode.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x8 is set, but that bit is in every mask below (0xd, 0xc, 0xe, 0x8), so the next
        // pass rewrites every view and installs the text watchers.
        mDirtyFlags = 0x8L;
    }
    // The included binding keeps its own flags, so it must be invalidated separately.
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include also keeps this binding pending.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the viewModel variable
    if (BR.viewModel == variableId) {
      setViewModel((com.garsarix.ui.login.viewmodel.LoginMessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garsarix.ui.login.viewmodel.LoginMessageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 lies in masks 0xd, 0xc and 0xe, so a new model re-reads phone, code and all
        // commands.
        mDirtyFlags |= 0x4L;
    }
    // 1 is the viewModel id, per the note in setVariable.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the include observes with the same lifecycle.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateRegistration: 0 phone, 1 code.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
    // ObservableField.set notifies with field id 0; setting 0x1 reaches only the phone section
    // (0x1 & 0xd != 0), and returning true requests a rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
    // 0x2 matches only mask 0xe, so just the code text is rewritten.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Bits are copied and cleared under the lock; a change arriving while views are written sets
    // fresh bits and requests another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPhoneGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
    LoginMessageViewModel viewModel = mViewModel;
    com.garsarix.binding.command.BindingCommand viewModelSendCommand = null;
    com.garsarix.binding.command.BindingCommand viewModelLoginCommand = null;
    java.lang.String viewModelCodeGet = null;
    com.garsarix.binding.command.BindingCommand viewModelCheckBoxCommand = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;

    // 0xf is any of the four flags; without one, no model value is read.
    if ((dirtyFlags & 0xfL) != 0) {


        // Example: phone.set("123") leaves dirtyFlags 0x1; 0x1 & 0xd = 0x1 enters here, while 0x1
        // & 0xc and 0x1 & 0xe are 0, so commands and code are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Called even with null, so slot 0 stops observing a field that belonged to a
                // replaced or cleared model.
                updateRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
        }
        // 0xc is model or invalidate: commands are re-read only when the model object changes, not
        // when phone or code text does.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendCommand
                    viewModelSendCommand = viewModel.sendCommand;
                    // read viewModel.loginCommand
                    viewModelLoginCommand = viewModel.loginCommand;
                    // read viewModel.checkBoxCommand
                    viewModelCheckBoxCommand = viewModel.checkBoxCommand;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                }
                // Slot 1 follows the same re-registration rule as phone.
                updateRegistration(1, viewModelCode);


                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // With no model the commands are null and each view receives null.
        com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cbPhoneLogin, viewModelCheckBoxCommand, false);
        com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sbLogin, viewModelLoginCommand, false);
        com.garsarix.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGetCode, viewModelSendCommand, false);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Typing in etPhone reaches here too: the listener sets phone, flag 0x1 is raised, and
        // this writes the text back.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
    }
    // Only a full invalidate (0x8) installs the watchers, which the constructor triggers; they
    // read mViewModel on every change, so a new model needs no reinstall.
    if ((dirtyFlags & 0x8L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCodeGet);
    }
    // Runs the include's pending bindings after this binding's own views.
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
