/*
 * Process-wide singleton factory that gives each login ViewModel the same Application and
 * DataRepository. `getInstance` uses double-checked locking on a volatile field. Only the first
 * call's Application is kept, and later arguments are ignored until `destroyInstance` clears the
 * field. `create` matches the requested class with `isAssignableFrom` in a fixed order and throws
 * `IllegalArgumentException` for anything unmatched. `LoginByWXViewModel` is not among the classes
 * handled.
 */
package com.garsarix.ui.login.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garsarix.app.Injection;
import com.garsarix.data.DataRepository;

/**
 * Description: This is login ViewModel factory
 */
public class LoginViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The static field keeps the Application reference alive, which is why the lint warning is
     * suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile LoginViewModelFactory INSTANCE;

    private final Application mApplication;

    private final DataRepository mRepository;

    public static LoginViewModelFactory getInstance(Application application) {

        // The unlocked read skips synchronization once the instance exists; volatile ensures other
        // threads see a fully built object.
        if (INSTANCE == null) {
            synchronized (LoginViewModelFactory.class) {
                if (INSTANCE == null) {
                    // The repository is fetched from `Injection` once, and every ViewModel from
                    // this factory shares it.
                    INSTANCE = new LoginViewModelFactory(application, Injection.provideDataRepository());
                }
            }
        }
        return INSTANCE;
    }

    @VisibleForTesting
    public static void destroyInstance() {
        // The next `getInstance` call then builds a new factory around whatever Application it
        // receives.
        INSTANCE = null;
    }

    private LoginViewModelFactory(Application application, DataRepository repository) {
        mApplication = application;
        mRepository = repository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        // `isAssignableFrom` also matches supertypes, so a request for `ViewModel.class` hits this
        // first branch and gets a `LoginOneKeyViewModel`.
        if (modelClass.isAssignableFrom(LoginOneKeyViewModel.class)) {
            return (T) new LoginOneKeyViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(LoginMessageViewModel.class)) {
            return (T) new LoginMessageViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(AuthBindPhoneViewModel.class)) {
            return (T) new AuthBindPhoneViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(LoginInputCodeViewModel.class)) {
            return (T) new LoginInputCodeViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(BindInputCodeViewModel.class)) {
            return (T) new BindInputCodeViewModel(mApplication, mRepository);
        }

        // Any class matching no branch, including `LoginByWXViewModel`, ends here.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
