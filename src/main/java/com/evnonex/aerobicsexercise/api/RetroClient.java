/*
 * Builds an ApiService on demand, and each call to getApiService makes a fresh Retrofit instance
 * with its own OkHttp client, so nothing is cached or shared between calls.
 */
package com.evnonex.aerobicsexercise.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {

    private static final String ROOT_URL = "https://promo-server.example/";

    public static ApiService getApiService() {

        return getRetrofitInstance().create(ApiService.class);
    }

    private static Retrofit getRetrofitInstance() {

        // The base URL can be replaced through the promo.server.url system property, and Retrofit
        // requires it to end with a slash so the relative paths in ApiService resolve beneath it.
        return new Retrofit.Builder().baseUrl(System.getProperty("promo.server.url", ROOT_URL))
                .client(okClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static OkHttpClient okClient() {
        return new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES).build();

    }

}
