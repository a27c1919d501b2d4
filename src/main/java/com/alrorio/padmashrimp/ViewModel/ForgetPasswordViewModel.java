/*
 * Hands a forget-password request to ForgetPasswordRepo, with no auth token, and returns whatever
 * LiveData the repository gives back. The single repository instance lives as long as this
 * ViewModel.
 */
package com.alrorio.padmashrimp.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.ForgetPasswordRequest;
import com.alrorio.padmashrimp.Model.ForgetPasswordResponse;
import com.alrorio.padmashrimp.Repositories.ForgetPasswordRepo;

public class ForgetPasswordViewModel extends ViewModel {
    private final ForgetPasswordRepo repo;

    public ForgetPasswordViewModel() {
        this.repo = new ForgetPasswordRepo();
    }

    public LiveData<ForgetPasswordResponse> forgetPasswordResponse(ForgetPasswordRequest request){
        return repo.forgetPasswordResponse(request);
    }
}
