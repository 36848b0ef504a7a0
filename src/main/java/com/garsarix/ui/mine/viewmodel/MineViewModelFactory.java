/*
 * A single shared factory that builds the mine-section view models, each from the same Application
 * and DataRepository. getInstance creates it once with double-checked locking and keeps the
 * application from the first call. destroyInstance drops the instance, so the next getInstance
 * builds a new factory with a repository freshly taken from Injection. create picks the
 * constructor by testing the requested class against a fixed list, in order.
 */
package com.garsarix.ui.mine.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garsarix.app.Injection;
import com.garsarix.data.DataRepository;

public class MineViewModelFactory extends ViewModelProvider.NewInstanceFactory{
    /**
     * volatile makes the unlocked read in getInstance see a fully built instance.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile MineViewModelFactory INSTANCE;

    private final Application mApplication;
    private final DataRepository mRepository;


    public static MineViewModelFactory getInstance(Application application) {
        // The unlocked check skips the lock once the factory exists. The second check inside the
        // lock stops two threads that both saw null from building two factories. Later calls
        // ignore their application argument.
        if (INSTANCE == null) {
            synchronized (MineViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MineViewModelFactory(application,
                            Injection.provideDataRepository());
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        // After this, the next getInstance creates a new factory and asks Injection for the
        // repository again.
        INSTANCE = null;
    }

    private MineViewModelFactory(Application application, DataRepository repository) {
        this.mApplication = application;
        mRepository = repository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom tests whether the requested type is the listed class or a supertype of
        // it, so order matters. For example, asking for ViewModel.class itself matches this first
        // branch and returns an AddAddressViewModel.
        if (modelClass.isAssignableFrom(AddAddressViewModel.class)) {
            return (T) new AddAddressViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(RechargeViewModel.class)) {
            return (T) new RechargeViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(OpPutOnViewModel.class)) {
            return (T) new OpPutOnViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(OpPutDownViewModel.class)) {
            return (T) new OpPutDownViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(AuctioningViewModel.class)) {
            return (T) new AuctioningViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(AuctionCapViewModel.class)) {
            return (T) new AuctionCapViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(AuctionUnsoldViewModel.class)) {
            return (T) new AuctionUnsoldViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(AuctionFailViewModel.class)) {
            return (T) new AuctionFailViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(AddressViewModel.class)) {
            return (T) new AddressViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(RecordAuctionHadViewModel.class)) {
            return (T) new RecordAuctionHadViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(RecordAuctioningViewModel.class)) {
            return (T) new RecordAuctioningViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(RecordAuctionAllViewModel.class)) {
            return (T) new RecordAuctionAllViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(UserInfoViewModel.class)) {
            return (T) new UserInfoViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(AboutViewModel.class)) {
            return (T) new AboutViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(ProductDraftViewModel.class)) {
            return (T) new ProductDraftViewModel(mApplication, mRepository);
        }
        // Any class not in the list ends here, and AuthRealNameViewModel is one of them.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
