/*
 * Wraps WeatherRepo so weather LiveData can be requested from a ViewModel. Each getWeatherData
 * call starts a new network request and returns a new LiveData rather than a cached one.
 */
package com.alrorio.padmashrimp.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.WeatherClass;
import com.alrorio.padmashrimp.Repositories.WeatherRepo;

public class WeatherViewModelClass extends ViewModel {
    private final WeatherRepo repository;

    public  WeatherViewModelClass() {
        repository = new WeatherRepo();
    }

    public LiveData<WeatherClass> getWeatherData(String cityName, String apiKey,String units) {
        return repository.getWeatherData(cityName, apiKey,units);
    }
}
