package com.raltelix.xinchen.base;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求: Retrofit on {@link #getHost(Context)}, every reply handed on as the raw String.
 */
public class CommonAclient {

    /** Run-time setting that points the app at another server: a system property or a preference. */
    public static final String HOST_KEY = "xinchen.api.host";

    public static ApiService getApiService(Context context, boolean longTimeout) {
        int seconds = longTimeout ? 60 : 20;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(getHost(context))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /** ApiService.HOST unless the run-time setting names another base URL. */
    public static String getHost(Context context) {
        String host = System.getProperty(HOST_KEY);
        if ((host == null || host.isEmpty()) && context != null) {
            host = context.getSharedPreferences(HOST_KEY, Context.MODE_PRIVATE).getString(HOST_KEY, null);
        }
        return host == null || host.isEmpty() ? ApiService.HOST : host;
    }
}
