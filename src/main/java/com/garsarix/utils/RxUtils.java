/*
 * Provides two transformers for request chains: one subscribes on the io scheduler and delivers on
 * the main thread, the other replaces any error with a ResponseThrowable whose message is readable
 * text.
 */
package com.garsarix.utils;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Transformers that every request of the view models is composed with.
 */
public class RxUtils {

    // 请求在io线程执行，结果回到主线程
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 网络错误的异常转换: onError gets an exception whose message (and toString) can be shown
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        // The original error is kept as the cause, and the stream still ends with an error.
        return upstream -> upstream.onErrorResumeNext(
                (Throwable e) -> Observable.error(new ResponseThrowable(message(e), e)));
    }

    private static String message(Throwable e) {
        if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof IOException) {
            return "网络请求失败，请稍后重试！";
        }
        if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        // Other errors keep their own message; String.valueOf turns a null message into "null".
        return String.valueOf(e.getMessage());
    }

    private static class ResponseThrowable extends Exception {
        ResponseThrowable(String message, Throwable cause) {
            super(message, cause);
        }

        @Override
        public String toString() {
            // Only the message, without the class name, so logging or showing the throwable gives
            // the plain text.
            return getMessage();
        }
    }
}
