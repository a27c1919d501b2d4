/*
 * Hands a send-OTP request to SendOTPRepo and returns the LiveData it gives back. The repository
 * is built once per ViewModel and reused by each call.
 */
package com.alrorio.padmashrimp.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.SendOTPRequest;
import com.alrorio.padmashrimp.Model.SendOTPResponse;
import com.alrorio.padmashrimp.Repositories.SendOTPRepo;

public class SendOTPViewModel extends ViewModel {

    private final SendOTPRepo sendOTPRepo;

    public SendOTPViewModel() {
        this.sendOTPRepo = new SendOTPRepo();
    }

    public LiveData<SendOTPResponse> sendOTPResponse(SendOTPRequest request){
        return sendOTPRepo.sendOTPResponse(request);
    }
}
