/*
 * Submits a password change for the authenticated user and reports the result through LiveData.
 * One call enqueues one request and returns a new LiveData immediately. The callback later stores
 * the parsed ChangePasswordResponse on a 2xx status, or null otherwise.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alrorio.padmashrimp.Model.ChangePasswordRequest;
import com.alrorio.padmashrimp.Model.ChangePasswordResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordRepo {

    private static final String TAG = "ChangePasswordRepo";
    private final ApiService apiService;

    public ChangePasswordRepo() {
        apiService = RetrofitClient.getApiService();
    }

    public LiveData<ChangePasswordResponse> changePasswordResponse(String auth_token, ChangePasswordRequest request) {
        MutableLiveData<ChangePasswordResponse> data = new MutableLiveData<>();
        String b_token = "Bearer " + auth_token;
        // enqueue returns at once; the LiveData returned below holds no value until this callback
        // runs on the main thread.
        apiService.changePassword(b_token, request).enqueue(new retrofit2.Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                Log.e(TAG, "onResponse: "+response.code() );
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    // A rejected change, for instance a 4xx status, does not reach observers as a
                    // body; it becomes the same null as a network failure.
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: "+t.getMessage() );
                data.setValue(null);
            }
        });
        return data;
    }
}
