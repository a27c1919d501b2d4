/*
 * Makes two independent calls on one backend ApiService: the pond list, sent with a bearer token,
 * and a weather lookup, sent without one. Each call returns a fresh LiveData that is set once, on
 * the main thread, to the reply body or to null on any HTTP error or failure.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.alrorio.padmashrimp.Model.PondListRequest;
import com.alrorio.padmashrimp.Model.PondListResponse;
import com.alrorio.padmashrimp.Model.WeatherInfoRequest;
import com.alrorio.padmashrimp.Model.WeatherInfoResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the user's ponds with their latest readings, and reads the weather report for a user.
 */
public class PondListRepo {

    private static final String TAG = "PondListRepo";
    private final ApiService apiService;

    public PondListRepo() {
        apiService = RetrofitClient.getApiService();
    }

    public LiveData<PondListResponse> pondListResponse(String auth_token, PondListRequest request) {
        MutableLiveData<PondListResponse> data = new MutableLiveData<>();

        // The raw token is prefixed here, so callers must pass it bare: a token abc becomes Bearer
        // abc, passing Bearer abc would give Bearer Bearer abc, and a null token becomes Bearer
        // null.
        String b_token = "Bearer " + auth_token;
        apiService.pondList(b_token, request).enqueue(new retrofit2.Callback<PondListResponse>() {
            @Override
            public void onResponse(Call<PondListResponse> call, Response<PondListResponse> response) {
                Log.e(TAG, "onResponse: " + response.code());
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    // Any non-2xx code, including an authorization rejection, ends as null; the
                    // code itself survives only in the log.
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<PondListResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Uses the client from getApiService, not getWeatherApiService, so the request goes to the
     * padmashrimp.api.url base and the reply maps to WeatherInfoResponse with string fields.
     */
    public LiveData<WeatherInfoResponse> getWeatherInfoResponse(WeatherInfoRequest request) {
        MutableLiveData<WeatherInfoResponse> data = new MutableLiveData<>();
        apiService.getWeatherInfo(request).enqueue(new retrofit2.Callback<WeatherInfoResponse>() {
            @Override
            public void onResponse(Call<WeatherInfoResponse> call, Response<WeatherInfoResponse> response) {
                Log.e(TAG, "onResponse: " + response.code());
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<WeatherInfoResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                // On failure the observer receives null, the same value as for an HTTP error
                // above.
                data.setValue(null);
            }
        });
        return data;
    }
}
