/*
 * Passes the auth token and machine list request through to AeratorMachineListRepo and gives the
 * caller the repository's LiveData as is, adding no caching or state of its own.
 */
package com.alrorio.padmashrimp.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.AeratorMachineListRequest;
import com.alrorio.padmashrimp.Model.AeratorMachineListResponse;
import com.alrorio.padmashrimp.Repositories.AeratorMachineListRepo;

public class AeratorMachineListViewModel extends ViewModel {
    /**
     * Built in the constructor and kept for the ViewModel's whole life.
     */
    private final AeratorMachineListRepo repo;

    public AeratorMachineListViewModel() {
        this.repo = new AeratorMachineListRepo();
    }

    public LiveData<AeratorMachineListResponse> aeratorMachineListResponse(String auth_token,
                                                                           AeratorMachineListRequest request){
        return repo.aeratorMachineListResponse(auth_token, request);
    }
}
