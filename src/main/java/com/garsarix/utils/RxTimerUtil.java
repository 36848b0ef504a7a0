package com.garsarix.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One delayed or repeated task on the main thread; cancel() stops it. Times are in milliseconds.
 */
public class RxTimerUtil {

    private Disposable mDisposable;

    public void timer(long milliseconds, IRxNext next) {
        cancel();
        mDisposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext, Throwable::printStackTrace);
    }

    /**
     * Runs next every period, first after one period; number counts the runs from 0.
     */
    public void interval(long milliseconds, IRxNext next) {
        cancel();
        mDisposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext, Throwable::printStackTrace);
    }

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
