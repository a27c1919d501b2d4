/*
 * Asks the server whether a user already exists and returns the answer as LiveData. This call goes
 * out without an Authorization header, so it needs no token. The LiveData is returned empty and is
 * filled by the asynchronous callback.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alrorio.padmashrimp.Model.ExistUserCheckRequest;
import com.alrorio.padmashrimp.Model.ExistUserCheckResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

public class ExistUserCheckRepo {

    private static final String TAG = "ExistUserCheckRepo";
    private final ApiService apiService;

    public ExistUserCheckRepo() {
        apiService = RetrofitClient.getApiService();
    }

    public LiveData<ExistUserCheckResponse> existUserCheckResponse(ExistUserCheckRequest request) {

        MutableLiveData<ExistUserCheckResponse> data = new MutableLiveData<>();
        // Only the request body is sent. The callback runs on the main thread, where setValue is
        // allowed.
        apiService.existUserCheckResponse(request).enqueue(new retrofit2.Callback<ExistUserCheckResponse>() {
            @Override
            public void onResponse(Call<ExistUserCheckResponse> call, Response<ExistUserCheckResponse> response) {

                Log.e(TAG, "onResponse: "+response.code() );
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    // A non-2xx status gives null, the same value a network failure gives.
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ExistUserCheckResponse> call, Throwable t) {

                Log.e(TAG, "onFailure: "+t.getMessage() );
                data.setValue(null);
            }
        });
        return data;
    }
}
