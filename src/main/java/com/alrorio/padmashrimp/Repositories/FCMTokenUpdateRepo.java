/*
 * Sends the device's FCM token to the server for the authenticated user and reports the outcome as
 * LiveData. Each call enqueues a single request with a Bearer header built from the bare session
 * token. It returns a fresh LiveData that the callback sets later.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alrorio.padmashrimp.Model.FCMTokenUpdateRequest;
import com.alrorio.padmashrimp.Model.FCMTokenUpdateResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

public class FCMTokenUpdateRepo {

    private static final String TAG = "FCMTokenUpdateRepo";
    private final ApiService apiService;

    public FCMTokenUpdateRepo() {
        apiService = RetrofitClient.getApiService();
    }

    public LiveData<FCMTokenUpdateResponse> fcmTokenUpdate(String auth_token, FCMTokenUpdateRequest request) {

        MutableLiveData<FCMTokenUpdateResponse> data = new MutableLiveData<>();
        // For a session token "abc" the header reads "Bearer abc".
        String b_token = "Bearer " + auth_token;
        apiService.fcmTokenUpdate(b_token, request).enqueue(new retrofit2.Callback<FCMTokenUpdateResponse>() {
            @Override
            public void onResponse(Call<FCMTokenUpdateResponse> call, Response<FCMTokenUpdateResponse> response) {

                Log.e(TAG, "onResponse: "+response.code() );
                if (response.isSuccessful()) {

                    data.setValue(response.body());
                } else {
                    // Non-2xx statuses and transport failures both leave observers with null, and
                    // nothing here retries a failed update.
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<FCMTokenUpdateResponse> call, Throwable t) {

                Log.e(TAG, "onFailure: "+t.getMessage() );
                data.setValue(null);
            }
        });
        return data;
    }
}
