/*
 * Forwards an aerator control request, with its auth token, to AeratorControlRepo and returns the
 * repository's LiveData unchanged.
 */
package com.alrorio.padmashrimp.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.AeratorControlRequest;
import com.alrorio.padmashrimp.Model.AeratorControlResponse;
import com.alrorio.padmashrimp.Repositories.AeratorControlRepo;

public class AeratorControlViewModel extends ViewModel {

    /**
     * The repository is created once per ViewModel, so every call reuses it and it survives
     * configuration changes along with the ViewModel.
     */
    private  final AeratorControlRepo repo;

    public AeratorControlViewModel() {
        this.repo = new AeratorControlRepo();
    }

    public LiveData<AeratorControlResponse> aeratorControlResponse(String auth_token, AeratorControlRequest request){
             return repo.aeratorControlResponse(auth_token, request);
    }
}
