/*
 * Checks an OTP asynchronously and returns a LiveData that is set once, on the main thread, to the
 * reply body or to null. The ApiService is taken from RetrofitClient once, when the repository is
 * built.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.alrorio.padmashrimp.Model.OTPVerifyRequest;
import com.alrorio.padmashrimp.Model.OTPVerifyResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Checks an OTP code with the server.
 */
public class OTPVerificationRepo {

    private static final String TAG = "OTPVerificationRepo";
    private final ApiService apiService;

    public OTPVerificationRepo() {
        apiService = RetrofitClient.getApiService();
    }

    /**
     * Each call creates its own LiveData, so an observer of an earlier check never receives the
     * result of a later one.
     */
    public LiveData<OTPVerifyResponse> otpVerificationResponse(OTPVerifyRequest request) {
        MutableLiveData<OTPVerifyResponse> data = new MutableLiveData<>();
        apiService.verifyOtp(request).enqueue(new retrofit2.Callback<OTPVerifyResponse>() {
            @Override
            public void onResponse(Call<OTPVerifyResponse> call, Response<OTPVerifyResponse> response) {
                Log.e(TAG, "onResponse: " + response.code());
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    // Non-2xx replies give null, so a rejected code and an unreachable server look
                    // the same to the observer; the status_code in the body is available only on
                    // 2xx replies.
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<OTPVerifyResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        return data;
    }
}
