/*
 * Sends an existing-user check request to ExistUserCheckRepo without any auth token and returns
 * the repository's LiveData directly. Its only state is the repository created in the constructor.
 */
package com.alrorio.padmashrimp.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.ExistUserCheckRequest;
import com.alrorio.padmashrimp.Model.ExistUserCheckResponse;
import com.alrorio.padmashrimp.Repositories.ExistUserCheckRepo;

public class ExistUserCheckViewModel extends ViewModel {

    private final ExistUserCheckRepo repo;

    public ExistUserCheckViewModel() {
        this.repo = new ExistUserCheckRepo();
    }

    public LiveData<ExistUserCheckResponse> existUserCheckResponse(ExistUserCheckRequest request){
        return repo.existUserCheckResponse(request);
    }
}
