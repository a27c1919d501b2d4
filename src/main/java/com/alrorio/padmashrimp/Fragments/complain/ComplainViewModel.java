/*
 * Gives the complaint screens their data as LiveData by forwarding each call to a repository
 * created in the constructor. Submit, the category list and the complaint list go to ComplainRepo,
 * and weather info goes to PondListRepo. Nothing is cached here, so each call returns whatever the
 * repository returns.
 */
package com.alrorio.padmashrimp.Fragments.complain;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.ComplainCategoryResponse;
import com.alrorio.padmashrimp.Model.ComplainListResponse;
import com.alrorio.padmashrimp.Model.ComplainSubmitResponse;
import com.alrorio.padmashrimp.Model.WeatherInfoRequest;
import com.alrorio.padmashrimp.Model.WeatherInfoResponse;
import com.alrorio.padmashrimp.Repositories.ComplainRepo;
import com.alrorio.padmashrimp.Repositories.PondListRepo;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ComplainViewModel extends ViewModel {
    private final ComplainRepo repo;
    private final PondListRepo pondListRepo;

    public ComplainViewModel() {
        repo = new ComplainRepo();
        pondListRepo = new PondListRepo();
    }

    /**
     * filePart_1 is null when no photo is attached, and it is passed on to the repository
     * unchanged.
     */
    public LiveData<ComplainSubmitResponse> complainSubmitResponse(String auth_token, Map<String, RequestBody> map, MultipartBody.Part filePart_1) {
        return repo.submitComplain(auth_token, map, filePart_1);
    }

    public LiveData<ComplainCategoryResponse> complainCategory(String auth_token) {
        return repo.complainCategoryResponse(auth_token);
    }

    public LiveData<ComplainListResponse> complainList(String auth_token, Integer userId) {
        return repo.complainList(auth_token, userId);
    }

    public LiveData<WeatherInfoResponse> weatherInfoResponse(WeatherInfoRequest request) {
        return pondListRepo.getWeatherInfoResponse(request);
    }
}
