/*
 * Sends a registration request to RegistrationRepo, with no auth token, and returns the LiveData
 * it produces. One repository is created per ViewModel and reused for every registration call.
 */
package com.alrorio.padmashrimp.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.RegistrationRequest;
import com.alrorio.padmashrimp.Model.RegistrationResponse;
import com.alrorio.padmashrimp.Repositories.RegistrationRepo;

public class RegistrationViewModel extends ViewModel {
    private final RegistrationRepo registrationRepo;

    public RegistrationViewModel() {
        this.registrationRepo = new RegistrationRepo();
    }

    public LiveData<RegistrationResponse> registrationResponse(RegistrationRequest request){
        return registrationRepo.registrationResponse(request);
    }
}
