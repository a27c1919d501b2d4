/*
 * Fetches current weather through the Retrofit weather service and exposes each reply as LiveData.
 * The constructor gets the service from RetrofitClient once. getWeatherData then enqueues an
 * asynchronous call and hands back its LiveData at once, before any reply arrives, so observers
 * only see a value after one of the callbacks sets it.
 */
package com.alrorio.padmashrimp.Repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alrorio.padmashrimp.Model.WeatherClass;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherRepo {

    private ApiService apiService;

    public WeatherRepo() {
        apiService = RetrofitClient.getWeatherApiService();
    }

    /**
     * Each call returns a fresh LiveData. It gets null on network failure and for an unsuccessful
     * reply.
     */
    public LiveData<WeatherClass> getWeatherData(String cityName, String apiKey,String units) {
        MutableLiveData<WeatherClass> data = new MutableLiveData<>();
        apiService.getWeatherData(cityName, apiKey,units).enqueue(new Callback<WeatherClass>() {
            @Override
            public void onResponse(Call<WeatherClass> call, Response<WeatherClass> response) {
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<WeatherClass> call, Throwable t) {
                data.setValue(null);
            }
        });
        // The LiveData is returned still empty, so a caller that reads getValue right away sees
        // null until a callback fires.
        return data;
    }
}
