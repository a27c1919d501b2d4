/*
 * Posts the new-password request with no Authorization header and turns the outcome into a single
 * LiveData value: the parsed body on a 2xx status, null otherwise. The request and response types
 * carry all the data, and the repository adds nothing to them.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.alrorio.padmashrimp.Model.ResetPasswordRequest;
import com.alrorio.padmashrimp.Model.ResetPasswordResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sets a new password for the user an OTP was verified for.
 */
public class ResetPasswordRepo {

    private static final String TAG = "ResetPasswordRepo";
    private final ApiService apiService;

    public ResetPasswordRepo() {
        apiService = RetrofitClient.getApiService();
    }

    /**
     * The request object goes to ApiService unchanged; the returned LiveData stays empty until the
     * callback below sets it.
     */
    public LiveData<ResetPasswordResponse> resetPasswordResponse(ResetPasswordRequest request) {
        MutableLiveData<ResetPasswordResponse> data = new MutableLiveData<>();
        apiService.resetPassword(request).enqueue(new retrofit2.Callback<ResetPasswordResponse>() {
            @Override
            public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                Log.e(TAG, "onResponse: " + response.code());
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            // Network and conversion failures end here, with the same null that an HTTP error
            // produces.
            @Override
            public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        return data;
    }
}
