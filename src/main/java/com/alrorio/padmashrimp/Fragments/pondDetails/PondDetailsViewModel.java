/*
 * Gives a pond details screen two LiveData sources, chart data for one pond and weather info, by
 * passing each request straight to one of two repositories that are built once in the constructor
 * and kept for the view model's lifetime.
 */
package com.alrorio.padmashrimp.Fragments.pondDetails;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.AssetsDataListGraphResponse;
import com.alrorio.padmashrimp.Model.WeatherInfoRequest;
import com.alrorio.padmashrimp.Model.WeatherInfoResponse;
import com.alrorio.padmashrimp.Repositories.AssetsDataListGraphRepo;
import com.alrorio.padmashrimp.Repositories.PondListRepo;

public class PondDetailsViewModel extends ViewModel {
    private final AssetsDataListGraphRepo repo;
    private final PondListRepo pondListRepo;

    public PondDetailsViewModel() {
        repo = new AssetsDataListGraphRepo();
        pondListRepo = new PondListRepo();
    }

    /**
     * Keeps no result of its own, so every call goes back to the repository with the token, pond
     * id and type unchanged.
     */
    public LiveData<AssetsDataListGraphResponse> assetsDataListGraphResponse(String auth_token, int pondId, String type) {
        return repo.assetsDataListGraphResponse(auth_token, pondId, type);
    }

    public LiveData<WeatherInfoResponse> weatherInfoResponse(WeatherInfoRequest request) {
        return pondListRepo.getWeatherInfoResponse(request);
    }
}
