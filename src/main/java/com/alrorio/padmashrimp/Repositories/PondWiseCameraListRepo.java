/*
 * Wraps one authenticated Retrofit call in a LiveData. The method adds the prefix to the stored
 * token, enqueues the request and returns at once, and the callback later sets the value once. An
 * unsuccessful HTTP status and a failed call both end as null, so an observer cannot tell them
 * apart.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.alrorio.padmashrimp.Model.PondWiseCameraRequest;
import com.alrorio.padmashrimp.Model.PondWiseCameraResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the user's ponds with their cameras; "Bearer " is added to the raw token here.
 */
public class PondWiseCameraListRepo {

    private static final String TAG = "PondWiseCameraListRepo";
    private final ApiService apiService;

    public PondWiseCameraListRepo() {
        apiService = RetrofitClient.getApiService();
    }

    /**
     * Each call sends a new request and returns a new LiveData, which holds no value until the
     * answer arrives; nothing is cached between calls.
     */
    public LiveData<PondWiseCameraResponse> pondWiseCameraListResponse(String auth_token, PondWiseCameraRequest request) {
        MutableLiveData<PondWiseCameraResponse> data = new MutableLiveData<>();

        // With token "abc" the header is "Bearer abc"; a null token becomes "Bearer null" through
        // string concatenation.
        String b_token = "Bearer " + auth_token;
        apiService.pondWiseCameraList(b_token, request).enqueue(new retrofit2.Callback<PondWiseCameraResponse>() {
            @Override
            public void onResponse(Call<PondWiseCameraResponse> call, Response<PondWiseCameraResponse> response) {
                Log.e(TAG, "onResponse: " + response.code());
                if (response.isSuccessful()) {
                    // setValue is only allowed on the main thread, which is where Retrofit's
                    // Android callbacks run by default; a successful reply may still carry a null
                    // body.
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<PondWiseCameraResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        return data;
    }
}
