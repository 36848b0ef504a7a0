/*
 * Holds the input fields of a real-name form for data binding, plus a one-shot Boolean commitEvent
 * for the screen. Nothing in this class fires the event or reads the fields.
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;

public class AuthRealNameViewModel extends BaseViewModel<DataRepository> {

    public AuthRealNameViewModel(@NonNull Application application) {
        super(application);
    }


    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> commitEvent = new SingleLiveEvent<>();

    }

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Each field starts as an empty string rather than null.
     */
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> id = new ObservableField<>("");
    public ObservableField<String> bankNum = new ObservableField<>("");
    public ObservableField<String> bank = new ObservableField<>("");

}
