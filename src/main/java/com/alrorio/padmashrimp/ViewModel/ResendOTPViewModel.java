/*
 * Passes a resend-OTP request to ResendOTPRepo and returns its LiveData unchanged. The repository
 * is made once in the constructor and shared by each call.
 */
package com.alrorio.padmashrimp.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.ResendOTPRequest;
import com.alrorio.padmashrimp.Model.ResendOTPResponse;
import com.alrorio.padmashrimp.Repositories.ResendOTPRepo;

public class ResendOTPViewModel extends ViewModel {

    private final ResendOTPRepo repo;

    public ResendOTPViewModel() {
        this.repo = new ResendOTPRepo();
    }

    public LiveData<ResendOTPResponse> resendOTPResponse(ResendOTPRequest request){
        return repo.resendOTPResponse(request);
    }
}
