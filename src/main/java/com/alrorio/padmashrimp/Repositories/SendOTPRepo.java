/*
 * Sends the OTP request through ApiService.sendOTPResponse and delivers the reply as a one-shot
 * LiveData value, which is null for any unsuccessful status or failed call.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.alrorio.padmashrimp.Model.SendOTPRequest;
import com.alrorio.padmashrimp.Model.SendOTPResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks the server to send an OTP to a phone number.
 */
public class SendOTPRepo {

    private static final String TAG = "SendOTPRepo";
    private final ApiService apiService;

    public SendOTPRepo() {
        apiService = RetrofitClient.getApiService();
    }

    /**
     * Each call starts its own request, so a caller that retries before the first answer gets two
     * LiveData objects and two sent requests.
     */
    public LiveData<SendOTPResponse> sendOTPResponse(SendOTPRequest request) {
        MutableLiveData<SendOTPResponse> data = new MutableLiveData<>();
        apiService.sendOTPResponse(request).enqueue(new retrofit2.Callback<SendOTPResponse>() {
            @Override
            public void onResponse(Call<SendOTPResponse> call, Response<SendOTPResponse> response) {
                Log.e(TAG, "onResponse: " + response.code());
                // isSuccessful covers status codes 200 to 299; anything else, such as 400 or 500,
                // sets null without reading the error body.
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<SendOTPResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        return data;
    }
}
