/*
 * Fetches the assets linked to a user and exposes them as LiveData. The user id is sent as the
 * user_id query parameter together with the Bearer token. The method returns a new, empty LiveData
 * at once, and the callback fills it with the parsed DeviceList or with null.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alrorio.padmashrimp.Model.DeviceList;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

public class DeviceListRepo {

    private static final String TAG = "DeviceListRepo";

    /**
     * Set once in the constructor; it is not final, but nothing in this class reassigns it.
     */
    private ApiService apiService;

    public DeviceListRepo() {

        apiService = RetrofitClient.getApiService();
    }

    public LiveData<DeviceList> deviceList(String auth_token, int user_id) {
        MutableLiveData<DeviceList> data = new MutableLiveData<>();

        String b_token = "Bearer " + auth_token;
        apiService.getDeviceList(b_token, user_id).enqueue(new retrofit2.Callback<DeviceList>() {
            @Override
            public void onResponse(Call<DeviceList> call, Response<DeviceList> response) {
                Log.e(TAG, "onResponse: "+response.code() );
                Log.e(TAG, "onResponseMessage: "+response.message() );
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    // A non-2xx status, such as 401 for a rejected token, also gives null.
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<DeviceList> call, Throwable t) {
                Log.e(TAG, "onFailure: "+t.getMessage() );
                data.setValue(null);
            }
        });
        return data;
    }
}
