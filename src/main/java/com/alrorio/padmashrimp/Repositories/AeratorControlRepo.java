/*
 * Sends an aerator control command for the signed-in user and exposes the server's answer as
 * LiveData. The constructor takes the shared ApiService from RetrofitClient. Each call to
 * aeratorControlResponse enqueues one request and returns a fresh LiveData at once, which stays
 * empty until the callback sets either the parsed response or null.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alrorio.padmashrimp.Model.AeratorControlRequest;
import com.alrorio.padmashrimp.Model.AeratorControlResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AeratorControlRepo {

    private static final String TAG = "AeratorControlRepo";
    private final ApiService apiService;

    public AeratorControlRepo() {
        apiService = RetrofitClient.getApiService();
    }

    public LiveData<AeratorControlResponse> aeratorControlResponse(String auth_token, AeratorControlRequest request) {

        MutableLiveData<AeratorControlResponse> data = new MutableLiveData<>();
        // A token "abc" is sent as "Bearer abc"; callers must pass the bare token, or the prefix
        // appears twice.
        String b_token = "Bearer " + auth_token;
        apiService.aeratorControllerRes(b_token,request).enqueue(new Callback<AeratorControlResponse>() {
            @Override
            public void onResponse(Call<AeratorControlResponse> call, Response<AeratorControlResponse> response) {

                Log.e(TAG, "onResponse: "+response.code() );
                if (response.isSuccessful()) {

                    data.setValue(response.body());
                } else {
                    // An HTTP error status and a network failure both give null here.
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<AeratorControlResponse> call, Throwable t) {

                Log.e(TAG, "onFailure: "+t.getMessage() );
                data.setValue(null);
            }
        });
        return data;
    }
}
