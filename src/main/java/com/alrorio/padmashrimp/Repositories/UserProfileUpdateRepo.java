/*
 * Sends a profile update for one user id, with a bearer header built here from the raw token. The
 * method returns an empty LiveData at once; the Retrofit callback later stores the parsed reply,
 * or null when the status is not 2xx or the call fails. The caller therefore learns of an error
 * only as a null value.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.alrorio.padmashrimp.Model.UserProfileUpdateRequest;
import com.alrorio.padmashrimp.Model.UserProfileUpdateResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Updates a user's profile; "Bearer " is added to the raw token here.
 */
public class UserProfileUpdateRepo {

    private static final String TAG = "UserProfileUpdateRepo";
    private final ApiService apiService;

    public UserProfileUpdateRepo() {
        apiService = RetrofitClient.getApiService();
    }

    /**
     * Token, user id and request body are forwarded unchanged apart from the "Bearer " prefix, and
     * each call sends a new update.
     */
    public LiveData<UserProfileUpdateResponse> userProfileUpdateResponse(String auth_token, int user_id, UserProfileUpdateRequest request) {
        MutableLiveData<UserProfileUpdateResponse> data = new MutableLiveData<>();

        // A token that already starts with "Bearer " would be sent as "Bearer Bearer ...".
        String b_token = "Bearer " + auth_token;
        apiService.getUserProfileUpdateData(b_token, user_id, request).enqueue(new retrofit2.Callback<UserProfileUpdateResponse>() {
            @Override
            public void onResponse(Call<UserProfileUpdateResponse> call, Response<UserProfileUpdateResponse> response) {
                Log.e(TAG, "onResponse: " + response.code());
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<UserProfileUpdateResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        return data;
    }
}
