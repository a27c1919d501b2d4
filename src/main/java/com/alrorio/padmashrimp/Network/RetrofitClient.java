package com.alrorio.padmashrimp.Network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the backend and for the weather service. Both base URLs are settings, read on each
 * call: the system properties padmashrimp.api.url and padmashrimp.weather.url, by default the
 * backend replacement on this machine. Callbacks run on the main thread, where the repositories
 * set their LiveData.
 */
public class RetrofitClient {

    private static Retrofit retrofit, weatherRetrofit;

    private static Retrofit build(Retrofit current, String url) {
        if (current != null && current.baseUrl().toString().equals(url)) {
            return current;
        }
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    public static synchronized ApiService getApiService() {
        retrofit = build(retrofit, System.getProperty("padmashrimp.api.url", "http://localhost:8080/"));
        return retrofit.create(ApiService.class);
    }

    private static synchronized Retrofit getWeatherRetrofit() {
        weatherRetrofit = build(weatherRetrofit, System.getProperty("padmashrimp.weather.url", "http://localhost:8080/data/2.5/"));
        return weatherRetrofit;
    }

    public static ApiService getWeatherApiService() {
        return getWeatherRetrofit().create(ApiService.class);
    }
}
