/*
 * Supplies ChatViewModel instances built with the Application and the repository from Injection.
 * One factory per process is kept in INSTANCE and created lazily by getInstance with
 * double-checked locking; destroyInstance drops it so the next call builds a new one.
 */
package com.garsarix.ui.im.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garsarix.app.Injection;
import com.garsarix.data.DataRepository;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;

public class ChatViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * The static field keeps the factory, and with it the Application and the repository, alive
     * until destroyInstance clears it.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ChatViewModelFactory INSTANCE;
    private final Application mApplication;
    private final DataRepository mRepository;
    public static ChatViewModelFactory getInstance(Application application) {
        // The unlocked check avoids locking once the factory exists; the check inside the lock
        // stops two threads that both saw null from each building one.
        if (INSTANCE == null) {
            synchronized (MineViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ChatViewModelFactory(application, Injection.provideDataRepository());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * After this, the next getInstance call builds a new factory and calls
     * Injection.provideDataRepository again.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private ChatViewModelFactory(Application application, DataRepository repository) {
        mApplication = application;
        mRepository = repository;
    }
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true for ChatViewModel and its supertypes, so asking for
        // BaseViewModel.class also yields a ChatViewModel; any other class throws.
        if (modelClass.isAssignableFrom(ChatViewModel.class)) {
            return (T) new ChatViewModel(mApplication, mRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
