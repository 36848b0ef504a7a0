/*
 * View model that holds no state and makes no requests of its own; it only hands the application
 * to BaseViewModel.
 */
package com.garsarix.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garsarix.base.BaseViewModel;

public class ClassifyViewModel extends BaseViewModel {

    public ClassifyViewModel(@NonNull Application application) {
        super(application);

    }

}
