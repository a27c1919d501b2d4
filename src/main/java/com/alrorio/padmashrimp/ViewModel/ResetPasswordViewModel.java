/*
 * Forwards a reset-password request to ResetPasswordRepo without an auth token and returns the
 * repository's LiveData directly. The ViewModel's only state is that repository, created in its
 * constructor.
 */
package com.alrorio.padmashrimp.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.ResetPasswordRequest;
import com.alrorio.padmashrimp.Model.ResetPasswordResponse;
import com.alrorio.padmashrimp.Repositories.ResetPasswordRepo;

public class ResetPasswordViewModel extends ViewModel {

    private final ResetPasswordRepo repo;

    public ResetPasswordViewModel() {
        this.repo = new ResetPasswordRepo();
    }

    public LiveData<ResetPasswordResponse> resetPasswordResponse(ResetPasswordRequest request){
        return repo.resetPasswordResponse(request);
    }
}
