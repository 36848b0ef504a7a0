/*
 * Supplies goods-screen view models from one lazily built shared factory that holds the
 * Application and a DataRepository from Injection. create passes both to the constructor of the
 * requested class; a class it doesn't list gets an IllegalArgumentException. destroyInstance
 * clears the shared factory, so the next getInstance builds a new one and calls
 * Injection.provideDataRepository again.
 */
package com.garsarix.ui.goods.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garsarix.app.Injection;
import com.garsarix.data.DataRepository;

public class GoodsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * volatile lets double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile GoodsViewModelFactory INSTANCE;

    private final Application mApplication;
    private final DataRepository mRepository;

    /**
     * The application argument is used only when the factory is first built; later calls return
     * the existing factory and ignore it.
     */
    public static GoodsViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (GoodsViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GoodsViewModelFactory(application, Injection.provideDataRepository());
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    private GoodsViewModelFactory(Application application, DataRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when the requested class equals or is a supertype of each
        // candidate, checked in listed order with the first match winning; e.g.
        // GoodsDetailOpViewModel.class returns a new GoodsDetailOpViewModel.
        if (modelClass.isAssignableFrom(SearchGoodsViewModel.class)) {
            return (T) new SearchGoodsViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(SearchResultViewModel.class)) {
            return (T) new SearchResultViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(SearchAuctionViewModel.class)) {
            return (T) new SearchAuctionViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(SearchOnePieceViewModel.class)) {
            return (T) new SearchOnePieceViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(GoodsDetailOpViewModel.class)) {
            return (T) new GoodsDetailOpViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(GoodsDetailAuctionViewModel.class)) {
            return (T) new GoodsDetailAuctionViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(OrderSettleOpViewModel.class)) {
            return (T) new OrderSettleOpViewModel(mApplication, mRepository);
        }
        // Reached when no listed class matches; the message names the requested class.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
