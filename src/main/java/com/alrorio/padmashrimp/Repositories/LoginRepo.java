/*
 * Posts login credentials without any Authorization header and exposes the reply through a new
 * LiveData for each call, set once on the main thread.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.alrorio.padmashrimp.Model.LoginRequest;
import com.alrorio.padmashrimp.Model.LoginResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the login request; no token is needed.
 */
public class LoginRepo {

    private static final String TAG = "LoginRepo";
    /**
     * Bound at construction to the backend URL read at that moment; a later change to
     * padmashrimp.api.url affects only LoginRepo instances created after it.
     */
    private final ApiService apiService;

    public LoginRepo() {
        apiService = RetrofitClient.getApiService();
    }

    public LiveData<LoginResponse> loginResponse(LoginRequest request) {
        MutableLiveData<LoginResponse> data = new MutableLiveData<>();
        apiService.login(request).enqueue(new retrofit2.Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Log.e records every status code, successes included.
                Log.e(TAG, "onResponse: " + response.code());
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                // The observer gets no details of the failure; only the log keeps the throwable's
                // message.
                data.setValue(null);
            }
        });
        return data;
    }
}
