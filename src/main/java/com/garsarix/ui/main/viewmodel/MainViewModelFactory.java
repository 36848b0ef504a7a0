/*
 * Builds the view models of the main screens, giving each one the same Application and the
 * DataRepository from Injection. One factory is shared process-wide through getInstance, and
 * create picks the requested class through a chain of isAssignableFrom checks and throws for
 * anything unknown.
 */
package com.garsarix.ui.main.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garsarix.app.Injection;
import com.garsarix.data.DataRepository;

public class MainViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * volatile makes a factory fully built by one thread visible to other threads without locking,
     * which the unlocked first null check in getInstance depends on.
     */
    private static volatile MainViewModelFactory INSTANCE;

    private final Application mApplication;

    private final DataRepository mRepository;

    /**
     * The application passed on the first call is kept; later calls return that instance and
     * ignore their argument until destroyInstance clears it.
     */
    public static MainViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (MainViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MainViewModelFactory(application, Injection.provideDataRepository());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * After this, the next getInstance builds a new factory and asks Injection for a repository
     * again; view models already created keep the old one.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private MainViewModelFactory(Application application, DataRepository repository) {
        mApplication = application;
        mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom matches when the requested class is the listed class or one of its
        // supertypes, so the first branch also answers a request for a common supertype such as
        // ViewModel. Each call returns a new instance.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            //noinspection unchecked
            return (T) new MainViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SortViewModel.class)) {
            return (T) new SortViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MineViewModel.class)) {
            return (T) new MineViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(PublishViewModel.class)) {
            return (T) new PublishViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(EntryViewModel.class)) {
            return (T) new EntryViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(HomeReviseViewModel.class)) {
            return (T) new HomeReviseViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SelfSearchViewModel.class)) {
            return (T) new SelfSearchViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ServiceViewModel.class)) {
            return (T) new ServiceViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MasterGalleryViewModel.class)) {
            return (T) new MasterGalleryViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SelfEmployedViewModel.class)) {
            return (T) new SelfEmployedViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MasterWorksDetailViewModel.class)) {
            return (T) new MasterWorksDetailViewModel(mApplication, mRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
