/*
 * A view model built from the Application alone, adding no state or behaviour to BaseViewModel.
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garsarix.base.BaseViewModel;
import com.garsarix.data.DataRepository;

public class AuthRealNameBaseModel extends BaseViewModel<DataRepository> {
    public AuthRealNameBaseModel(@NonNull Application application) {
        super(application);
    }
}
