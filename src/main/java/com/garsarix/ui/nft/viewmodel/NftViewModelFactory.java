/*
 * Supplies the NFT screens' view models through one process-wide factory, so every view model it
 * builds shares the same Application and data repository. getInstance lazily builds the singleton
 * with the repository from Injection. create then maps the requested class to a concrete
 * constructor call. destroyInstance drops the singleton, so the next getInstance builds a new
 * factory and asks Injection for the repository again. Callers pass the factory to a
 * ViewModelProvider, which decides when create runs.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garsarix.app.Injection;
import com.garsarix.data.DataRepository;

public class NftViewModelFactory  extends ViewModelProvider.NewInstanceFactory {
    /**
     * volatile ensures that other threads see a fully constructed factory once the double-checked
     * lock in getInstance publishes it.
     */
    private static volatile NftViewModelFactory INSTANCE;
    private final Application mApplication;
    private final DataRepository mRepository;

    /**
     * Only the first call's Application is kept. Later calls return the existing instance and
     * ignore their argument until destroyInstance clears it.
     */
    public static NftViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a factory.
            synchronized (NftViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NftViewModelFactory(
                            application,
                            Injection.provideDataRepository());
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        // Providers that already hold the old factory keep using it and its repository. Only later
        // getInstance calls get a new one.
        INSTANCE = null;
    }

    /**
     * The private constructor forces every caller through getInstance, which is what keeps a
     * single factory per process.
     */
    private NftViewModelFactory(Application application, DataRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when the listed class equals modelClass or extends it. Branches
        // are tried from top to bottom, so the first listed match wins when several could apply.
        // The unchecked cast relies on that subtype relation.
        if (modelClass.isAssignableFrom(NftHomeViewModel.class)) {
            return (T) new NftHomeViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftMarketViewModel.class)) {
            return (T) new NftMarketViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftMineViewModel.class)) {
            return (T) new NftMineViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftDetailViewModel.class)) {
            return (T) new NftDetailViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftViewModel.class)) {
            return (T) new NftViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftListViewModel.class)) {
            return (T) new NftListViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftPresentViewModel.class)) {
            return (T) new NftPresentViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftMineSaleViewModel.class)) {
            return (T) new NftMineSaleViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftResaleListViewModel.class)) {
            return (T) new NftResaleListViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftMyDetailViewModel.class)) {
            return (T) new NftMyDetailViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftMarketDetailViewModel.class)) {
            return (T) new NftMarketDetailViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftResaleAllViewModel.class)) {
            return (T) new NftResaleAllViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftResaleCloseViewModel.class)) {
            return (T) new NftResaleCloseViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftResalePendViewModel.class)) {
            return (T) new NftResalePendViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftResaleSoldViewModel.class)) {
            return (T) new NftResaleSoldViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftOrderAllViewModel.class)) {
            return (T) new NftOrderAllViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftOrderPendViewModel.class)) {
            return (T) new NftOrderPendViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftOrderSuccessViewModel.class)) {
            return (T) new NftOrderSuccessViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftOrderCloseViewModel.class)) {
            return (T) new NftOrderCloseViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftCircTradeViewModel.class)) {
            return (T) new NftCircTradeViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftCircGiveAwayViewModel.class)) {
            return (T) new NftCircGiveAwayViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftMineBoxViewModel.class)) {
            return (T) new NftMineBoxViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftBlindBoxDetailViewModel.class)) {
            return (T) new NftBlindBoxDetailViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(NftOpenBoxRecordViewModel.class)) {
            return (T) new NftOpenBoxRecordViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(NftMyCollectViewModel.class)) {
            return (T) new NftMyCollectViewModel(mApplication, mRepository);
        }  else if (modelClass.isAssignableFrom(NftMyBlindBoxViewModel.class)) {
            return (T) new NftMyBlindBoxViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(NftExchangeViewModel.class)) {
            return (T) new NftExchangeViewModel(mApplication, mRepository);
        }else {
            // Any class with no matching branch ends here with an exception naming it. This
            // includes a view model in this package that is not listed above, so each new one
            // needs its own branch.
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
