/*
 * Forwards an OTP verification request to OTPVerificationRepo.otpVerificationResponse and returns
 * its LiveData as is. The repository is built in the constructor and kept for the ViewModel's
 * whole life.
 */
package com.alrorio.padmashrimp.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.OTPVerifyRequest;
import com.alrorio.padmashrimp.Model.OTPVerifyResponse;
import com.alrorio.padmashrimp.Repositories.OTPVerificationRepo;

public class OTPVerificationViewModel extends ViewModel {
    private final OTPVerificationRepo repo;

    public OTPVerificationViewModel() {
        this.repo = new OTPVerificationRepo();
    }

    public LiveData<OTPVerifyResponse> otpVerifyResponse(OTPVerifyRequest request){
        return repo.otpVerificationResponse(request);
    }
}
