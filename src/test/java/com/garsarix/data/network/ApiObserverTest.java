/*
 * Checks how ApiObserver maps a decoded ApiResult envelope, a null result or a transport error
 * onto its onSuccess and onFailed callbacks, by recording each call as a prefixed string.
 */
package com.garsarix.data.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import org.junit.Test;

public class ApiObserverTest {

    /**
     * The TypeToken keeps the generic argument, so Gson decodes data as a String instead of
     * leaving the parameter erased.
     */
    private static final Type RESULT = new TypeToken<ApiResult<String>>() {}.getType();

    /** Feeds one envelope (or an error) to an ApiObserver and returns what it reported. */
    private static String observe(String json, Throwable error) {
        StringBuilder out = new StringBuilder();
        ApiObserver<String> observer = new ApiObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                out.append("success:").append(data);
            }

            @Override
            protected void onFailed(String message) {
                out.append("failed:").append(message);
            }
        };
        // An error goes straight to onError and no envelope is fed; otherwise a null json passes
        // null to onNext.
        if (error != null) {
            observer.onError(error);
        } else {
            observer.onNext(json == null ? null : new Gson().fromJson(json, RESULT));
        }
        return out.toString();
    }

    @Test
    public void codesOfTheEnvelopeChooseTheCallback() {
        assertEquals("success:goods", observe("{\"code\":0,\"message\":\"ok\",\"data\":\"goods\"}", null));
        // Codes 1000 and 1010 report the code itself as the failure text and ignore the server
        // message, while 3001 passes the message through.
        assertEquals("failed:1000", observe("{\"code\":1000,\"message\":\"token expired\"}", null));
        assertEquals("failed:1010", observe("{\"code\":1010,\"message\":\"x\"}", null));
        assertEquals("failed:库存不足", observe("{\"code\":3001,\"message\":\"库存不足\"}", null));
    }

    @Test
    public void missingResultAndTransportErrorGiveTheNetworkMessage() {
        // A missing envelope and an IOException both end in the same fixed network text.
        assertEquals("failed:网络请求失败，请稍后重试！", observe(null, null));
        assertEquals("failed:网络请求失败，请稍后重试！", observe(null, new IOException("refused")));
    }
}
