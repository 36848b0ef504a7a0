/*
 * Shared ViewModelProvider factory that builds the live-related ViewModels with one Application
 * and one DataRepository. getInstance creates a single factory per process on first use with
 * double-checked locking. create walks a fixed chain of class checks and passes both stored
 * dependencies to the constructor of the first match. Classes outside the chain are rejected with
 * an exception.
 */
package com.garsarix.live.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garsarix.app.Injection;
import com.garsarix.data.DataRepository;

/**
 * 直播相关ViewModel工厂
 */
public class LivePushModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * volatile lets other threads see the fully built factory after the unlocked null check.
     */
    private static volatile LivePushModelFactory INSTANCE;

    private final Application mApplication;

    private final DataRepository mRepository;

    /**
     * Only the first call's application is kept; later calls return the same factory and ignore
     * their argument. The repository comes from Injection.provideDataRepository during that first
     * call.
     */
    public static LivePushModelFactory getInstance(Application application) {

        if (INSTANCE == null) {
            synchronized (LivePushModelFactory.class) {
                // The second check inside the lock stops two threads that both saw null from
                // building two factories.
                if (INSTANCE == null) {
                    INSTANCE = new LivePushModelFactory(application, Injection.provideDataRepository());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private LivePushModelFactory(Application application, DataRepository repository) {
        mApplication = application;
        mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so the first matching branch wins. For example, asking for ViewModel.class itself would
        // return a LiveManageOPViewModel.
        if (modelClass.isAssignableFrom(LiveManageOPViewModel.class)) {
            // The (T) cast is unchecked, but the branch condition makes the new object assignable
            // to modelClass.
            return (T) new LiveManageOPViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(LiveManageAucViewModel.class)) {
            return (T) new LiveManageAucViewModel(mApplication, mRepository);
        }  else if (modelClass.isAssignableFrom(LiveManageDownViewModel.class)) {
            return (T) new LiveManageDownViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(LiveCreateOPViewModel.class)) {
            return (T) new LiveCreateOPViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(LiveCreateAucViewModel.class)) {
            return (T) new LiveCreateAucViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(LivePushActivityViewModel.class)) {
            return (T) new LivePushActivityViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(LivePushFragmentViewModel.class)) {
            return (T) new LivePushFragmentViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(LiveCenterOPViewModel.class)) {
            return (T) new LiveCenterOPViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(LiveCenterAucViewModel.class)) {
            return (T) new LiveCenterAucViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(CenterCreateOPViewModel.class)) {
            return (T) new CenterCreateOPViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(CenterCreateAucViewModel.class)) {
            return (T) new CenterCreateAucViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(CenterCreateViewModel.class)) {
            return (T) new CenterCreateViewModel(mApplication, mRepository);
        }
        // Any requested class that none of the branches accepts ends here, and the exception
        // message names it.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
