package com.garsarix.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.garsarix.bus.event.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Base of the view models. It holds the model its requests go through, keeps the subscriptions
 * handed to it with {@code doOnSubscribe(this)} until the view model is cleared, and passes UI
 * requests (loading dialog, starting a screen, finishing) to the BaseActivity or BaseFragment
 * that owns it.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements Consumer<Disposable> {

    protected M model;

    private final UIChangeLiveData uiChange = new UIChangeLiveData();

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    UIChangeLiveData getUIChange() {
        return uiChange;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        uiChange.showDialogEvent.setValue(title);
    }

    public void dismissDialog() {
        uiChange.dismissDialogEvent.call();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        uiChange.startActivityEvent.setValue(new StartActivityRequest(clz, bundle));
    }

    public void finish() {
        uiChange.finishEvent.call();
    }

    @Override
    public void accept(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }

    /**
     * The UI requests the owning screen observes.
     */
    static final class UIChangeLiveData {
        final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<StartActivityRequest> startActivityEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }

    static final class StartActivityRequest {
        final Class<?> clz;
        final Bundle bundle;

        StartActivityRequest(Class<?> clz, Bundle bundle) {
            this.clz = clz;
            this.bundle = bundle;
        }
    }
}
