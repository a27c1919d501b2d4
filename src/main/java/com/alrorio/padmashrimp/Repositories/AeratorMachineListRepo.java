/*
 * Fetches the list of aerator machines for a request and delivers it through LiveData. The
 * LiveData is created anew on each call and filled asynchronously. Its value is still null right
 * after the method returns, so callers must observe that exact instance instead of reading it
 * immediately.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alrorio.padmashrimp.Model.AeratorMachineListRequest;
import com.alrorio.padmashrimp.Model.AeratorMachineListResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AeratorMachineListRepo {

    private static final String TAG = "AeratorMachineListRepo";
    private final ApiService apiService;

    public AeratorMachineListRepo() {
        apiService = RetrofitClient.getApiService();
    }

    public LiveData<AeratorMachineListResponse> aeratorMachineListResponse(String auth_token, AeratorMachineListRequest request) {
        MutableLiveData<AeratorMachineListResponse> data = new MutableLiveData<>();
        String b_token = "Bearer " + auth_token;
        // Retrofit on Android runs these callbacks on the main thread, which is what lets them
        // call setValue instead of postValue.
        apiService.aeratorMachineListResponse(b_token,request).enqueue(new Callback<AeratorMachineListResponse>() {
            @Override
            public void onResponse(Call<AeratorMachineListResponse> call, Response<AeratorMachineListResponse> response) {
                Log.e(TAG, "onResponse: "+response.code() );
                if (response.isSuccessful()) {
                    // body() can itself be null on a successful but empty response, so observers
                    // see null in that case too.
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<AeratorMachineListResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: "+t.getMessage() );
                data.setValue(null);
            }
        });
        return data;
    }
}
