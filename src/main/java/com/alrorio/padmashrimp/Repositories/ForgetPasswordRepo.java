/*
 * Sends a reset-start request asynchronously and reports its one outcome through a LiveData
 * created for each call. The ApiService is fetched once, at construction, so it keeps the backend
 * URL that was set at that moment. Callbacks run on the main thread because RetrofitClient's
 * executor posts them there, and setValue requires that thread.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.alrorio.padmashrimp.Model.ForgetPasswordRequest;
import com.alrorio.padmashrimp.Model.ForgetPasswordResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Starts a password reset for a phone number and e-mail; the server sends an OTP.
 */
public class ForgetPasswordRepo {

    private static final String TAG = "ForgetPasswordRepo";
    private final ApiService apiService;

    public ForgetPasswordRepo() {
        apiService = RetrofitClient.getApiService();
    }

    public LiveData<ForgetPasswordResponse> forgetPasswordResponse(ForgetPasswordRequest request) {
        MutableLiveData<ForgetPasswordResponse> data = new MutableLiveData<>();
        // enqueue returns at once, so the returned LiveData holds no value until one of the
        // callbacks fires.
        apiService.forgetPassword(request).enqueue(new retrofit2.Callback<ForgetPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgetPasswordResponse> call, Response<ForgetPasswordResponse> response) {
                Log.e(TAG, "onResponse: " + response.code());
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    // An HTTP error and a network failure both end as null, so an observer cannot
                    // tell them apart; a successful reply with no body also gives null.
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        return data;
    }
}
