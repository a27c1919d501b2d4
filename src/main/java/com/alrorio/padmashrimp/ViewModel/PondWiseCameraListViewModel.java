/*
 * Passes the auth token and a pond-wise camera request to PondWiseCameraListRepo and returns the
 * repository's LiveData unchanged. The ViewModel keeps no state besides that repository, which its
 * constructor creates once.
 */
package com.alrorio.padmashrimp.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.PondWiseCameraRequest;
import com.alrorio.padmashrimp.Model.PondWiseCameraResponse;
import com.alrorio.padmashrimp.Repositories.PondWiseCameraListRepo;

public class PondWiseCameraListViewModel extends ViewModel {
    private final PondWiseCameraListRepo repo;
    public PondWiseCameraListViewModel() {
        this.repo = new PondWiseCameraListRepo();
    }

    public LiveData<PondWiseCameraResponse> pondWiseCameraListResponseLiveData(String auth_token, PondWiseCameraRequest request){
        return repo.pondWiseCameraListResponse(auth_token, request);
    }
}
