/*
 * Creates the store screens' view models, each given the same Application and DataRepository held
 * by one shared factory. getInstance builds that factory lazily with double-checked locking on the
 * volatile INSTANCE and takes the repository from Injection. destroyInstance clears INSTANCE, so
 * the next getInstance call builds a fresh factory. create matches the requested class against a
 * fixed chain and throws for any class outside it.
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garsarix.app.Injection;
import com.garsarix.data.DataRepository;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;

public class StoreViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * volatile, so a thread that sees a non-null INSTANCE also sees its fields fully set under the
     * double-checked locking below.
     */
    private static volatile StoreViewModelFactory INSTANCE;

    private final Application mApplication;
    private final DataRepository mRepository;

    /**
     * The application passed on the first call is kept; later calls return the same factory
     * whatever application they pass, until destroyInstance runs.
     */
    public static StoreViewModelFactory getInstance(Application application) {

        if (INSTANCE == null) {
            synchronized (MineViewModelFactory.class) {
                // Checked again inside the lock, so two threads that both saw null still build
                // only one factory.
                if (INSTANCE == null) {
                    INSTANCE = new StoreViewModelFactory(application, Injection.provideDataRepository());
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    private StoreViewModelFactory(Application application, DataRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom lets a requested supertype match, and the first branch wins; a
        // supertype of UploadImageViewModel, for example, gets an UploadImageViewModel because
        // this branch is tested first.
        if (modelClass.isAssignableFrom(UploadImageViewModel.class)) {
            return (T) new UploadImageViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StoreSetFurnishViewModel.class)) {
            return (T) new StoreSetFurnishViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SetAuctionViewModel.class)) {
            return (T) new SetAuctionViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SetOnePieceViewModel.class)) {
            return (T) new SetOnePieceViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StoreViewModel.class)) {
            return (T) new StoreViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StoreRecViewModel.class)) {
            return (T) new StoreRecViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StoreAuctionViewModel.class)) {
            return (T) new StoreAuctionViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StoreOpViewModel.class)) {
            return (T) new StoreOpViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StoreEvaViewModel.class)) {
            return (T) new StoreEvaViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StoreImpViewModel.class)) {
            return (T) new StoreImpViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StoreIntroductionViewModel.class)) {
            return (T) new StoreIntroductionViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StoreSetViewModel.class)) {
            return (T) new StoreSetViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MasterStoreViewModel.class)) {
            return (T) new MasterStoreViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MasterStoreWorksViewModel.class)) {
            return (T) new MasterStoreWorksViewModel(mApplication, mRepository);
        } else {
            // Any class missing from this chain fails here, so a new store view model needs its
            // own branch above.
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
