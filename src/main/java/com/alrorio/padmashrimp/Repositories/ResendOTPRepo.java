/*
 * Requests a fresh OTP and reports the server's answer through a LiveData that the Retrofit
 * callback sets once; errors and failures both surface as null.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.alrorio.padmashrimp.Model.ResendOTPRequest;
import com.alrorio.padmashrimp.Model.ResendOTPResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks the server to send the OTP again.
 */
public class ResendOTPRepo {

    private static final String TAG = "ResendOTPRepo";
    private final ApiService apiService;

    public ResendOTPRepo() {
        apiService = RetrofitClient.getApiService();
    }

    /**
     * Calling twice sends two requests and returns two independent LiveData objects; an observer
     * of the first never sees the second answer.
     */
    public LiveData<ResendOTPResponse> resendOTPResponse(ResendOTPRequest request) {
        MutableLiveData<ResendOTPResponse> data = new MutableLiveData<>();
        apiService.resendOTP(request).enqueue(new retrofit2.Callback<ResendOTPResponse>() {
            @Override
            public void onResponse(Call<ResendOTPResponse> call, Response<ResendOTPResponse> response) {
                Log.e(TAG, "onResponse: " + response.code());
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            // Covers failures with no HTTP reply at all, such as an unreachable host; the message
            // is logged and the observer gets null.
            @Override
            public void onFailure(Call<ResendOTPResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        return data;
    }
}
