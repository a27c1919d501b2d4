/*
 * Loads the device data series for one pond and returns it as LiveData that the asynchronous
 * callback fills. The pond id goes into the URL path and type is sent as a query parameter, both
 * passed on unchanged. On any failure the LiveData receives null.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alrorio.padmashrimp.Model.AssetsDataListGraphResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

public class AssetsDataListGraphRepo {

    private static final String TAG = "AssetsDataListGraphRepo";
    private final ApiService apiService;

    public AssetsDataListGraphRepo() {
        apiService = RetrofitClient.getApiService();
    }

    public LiveData<AssetsDataListGraphResponse> assetsDataListGraphResponse(String auth_token, int pondId, String type) {

        MutableLiveData<AssetsDataListGraphResponse> data = new MutableLiveData<>();
        // The Authorization value is the saved token behind a "Bearer " prefix, for example
        // "Bearer abc" for "abc".
        String b_token = "Bearer " + auth_token;
        apiService.getDataForPhAndTempAndTds(b_token, pondId, type).enqueue(new retrofit2.Callback<AssetsDataListGraphResponse>() {
            @Override
            public void onResponse(Call<AssetsDataListGraphResponse> call, Response<AssetsDataListGraphResponse> response) {
                Log.e(TAG, "onResponse: "+response.code() );
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<AssetsDataListGraphResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: "+t.getMessage() );
                // Runs when no usable HTTP response arrived, such as a connection error or a body
                // the converter could not parse; this also ends in null.
                data.setValue(null);
            }
        });
        return data;
    }
}
