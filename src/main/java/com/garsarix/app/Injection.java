/*
 * Each call builds a new OkHttp client and Retrofit Api and passes them to
 * DataRepository.getInstance, with no local source. The interceptor reads the token and the
 * channel from SPUtils on every request, not once. This means a login or channel change takes
 * effect on the next request without rebuilding the client.
 */
package com.garsarix.app;

import android.text.TextUtils;

import com.garsarix.config.NetConfig;
import com.garsarix.data.DataRepository;
import com.garsarix.data.api.Api;
import com.garsarix.data.network.HttpDataSourceImpl;
import com.garsarix.utils.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the repository that the view model factories hand to their view models.
 */
public class Injection {

    public static DataRepository provideDataRepository() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    String token = SPUtils.getInstance().getString("X-TOKEN");
                    // An empty or missing value sends no header at all rather than an empty one;
                    // the channel below follows the same rule.
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("X-TOKEN", token);
                    }
                    String channel = SPUtils.getInstance().getString("X-CHANNEL");
                    if (!TextUtils.isEmpty(channel)) {
                        builder.header("X-CHANNEL", channel);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // NetConfig.getBaseUrl() is read once here, so a changed system property only reaches
        // repositories built after the change.
        Api api = new Retrofit.Builder()
                .baseUrl(NetConfig.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
        // DataRepository answers the LocalDataSource calls itself and never forwards them.
        return DataRepository.getInstance(HttpDataSourceImpl.getInstance(api), null);
    }
}
