/*
 * Sends a registration request without any header and hands the result back through a LiveData
 * that the Retrofit callback fills once. A non-2xx status and a failed call both become null, so
 * an observer that sees null cannot tell whether the server refused or was never reached.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.alrorio.padmashrimp.Model.RegistrationRequest;
import com.alrorio.padmashrimp.Model.RegistrationResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends a new user's registration; no token is needed.
 */
public class RegistrationRepo {

    private static final String TAG = "RegistrationRepo";
    private final ApiService apiService;

    public RegistrationRepo() {
        apiService = RetrofitClient.getApiService();
    }

    /**
     * Returns at once with an empty LiveData; observers get the value only after the callback
     * runs, and each call sends a new request.
     */
    public LiveData<RegistrationResponse> registrationResponse(RegistrationRequest request) {
        MutableLiveData<RegistrationResponse> data = new MutableLiveData<>();
        apiService.registration(request).enqueue(new retrofit2.Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                // Logged at error level for every status, successes included, so the code appears
                // in the log either way.
                Log.e(TAG, "onResponse: " + response.code());
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        return data;
    }
}
