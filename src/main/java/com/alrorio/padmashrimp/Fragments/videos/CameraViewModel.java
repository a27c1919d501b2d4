/*
 * Exposes the pond list for a token and request by forwarding both unchanged to a pond-list
 * repository, which is held for the lifetime of this ViewModel. The caller observes the returned
 * LiveData.
 */
package com.alrorio.padmashrimp.Fragments.videos;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.PondListRequest;
import com.alrorio.padmashrimp.Model.PondListResponse;
import com.alrorio.padmashrimp.Repositories.PondListRepo;

public class CameraViewModel extends ViewModel {

    private final PondListRepo repo = new PondListRepo();

    public LiveData<PondListResponse> pondListResponse(String token, PondListRequest pondListRequest) {
        return repo.pondListResponse(token, pondListRequest);
    }
}
