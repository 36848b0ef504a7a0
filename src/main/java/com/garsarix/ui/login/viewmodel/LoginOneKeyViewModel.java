package com.garsarix.ui.login.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garsarix.base.BaseViewModel;
import com.garsarix.data.DataRepository;

/**
 * Description: This is one key login viewModel
 */
public class LoginOneKeyViewModel extends BaseViewModel<DataRepository> {

    /**
     * It holds no state of its own. It exists so the factory can build it with the shared
     * repository.
     */
    public LoginOneKeyViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
