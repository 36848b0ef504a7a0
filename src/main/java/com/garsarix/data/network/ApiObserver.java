/*
 * Routes each ApiResult emission to one of two callbacks: code 0 hands the data to onSuccess, and
 * every other outcome reaches onFailed with a message string.
 */
package com.garsarix.data.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 异步请求监听
 */

public abstract class ApiObserver<T> implements Observer<ApiResult<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ApiResult<T> value) {
        if (value!=null) {
            // Codes 1010 and 1000 reach onFailed as their own digits instead of the server
            // message; any other nonzero code passes getMessage().
            if (value.getCode()==0) {
                onSuccess(value.getData());
            } else if (value.getCode()==1010) {
                onFailed("1010");
            } else if (value.getCode()==1000) {
                onFailed("1000");
            } else {
                onFailed(value.getMessage());
            }
        } else onFailed("网络请求失败，请稍后重试！");
    }

    @Override
    public void onError(Throwable e) {
        onFailed("网络请求失败，请稍后重试！");
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T data);

    protected abstract void onFailed(String message);
}
