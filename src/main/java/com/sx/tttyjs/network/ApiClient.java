/*
 * Lazily builds an OkHttp client with a cookie jar and a Retrofit instance that uses fastjson
 * conversion and RxJava call adaptation. It caches the resulting ApiService together with the host
 * it was built for.
 */
package com.sx.tttyjs.network;

import android.content.Context;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.sx.tttyjs.utils.Constants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The one Retrofit client behind every screen's apiService. It is rebuilt when Constants.URLHost
 * has changed since it was made.
 */
public class ApiClient {
    private static String host;
    private static ApiService apiService;

    /**
     * Synchronized so that concurrent first calls build a single instance. The long-lived cookie
     * jar gets the application context, not the calling screen.
     */
    public static synchronized ApiService getApiService(Context context) {
        if (apiService == null || !Constants.URLHost.equals(host)) {
            host = Constants.URLHost;
            OkHttpClient client = new OkHttpClient.Builder()
                    .cookieJar(new CookieManger(context.getApplicationContext()))
                    .build();
            // Retrofit rejects a base URL whose path does not end in "/", so URLHost must keep its
            // trailing slash.
            apiService = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
