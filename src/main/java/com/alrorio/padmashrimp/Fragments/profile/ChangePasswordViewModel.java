/*
 * Lets a profile screen request a password change by forwarding the auth token and request to a
 * repository created once per view model, and returns that repository's LiveData as is.
 */
package com.alrorio.padmashrimp.Fragments.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.ChangePasswordRequest;
import com.alrorio.padmashrimp.Model.ChangePasswordResponse;
import com.alrorio.padmashrimp.Repositories.ChangePasswordRepo;

public class ChangePasswordViewModel extends ViewModel {
    private final ChangePasswordRepo repo;

    public ChangePasswordViewModel() {
        repo = new ChangePasswordRepo();
    }

    public LiveData<ChangePasswordResponse> changePasswordResponse(String auth_token, ChangePasswordRequest request) {
        return repo.changePasswordResponse(auth_token, request);
    }
}
