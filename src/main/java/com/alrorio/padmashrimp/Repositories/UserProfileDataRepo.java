/*
 * Fetches one user's profile with a bearer header built from the raw token and passes the user id
 * straight to the API. The Retrofit callback sets the returned LiveData once: the body on success,
 * null on an error status or a failed call.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.alrorio.padmashrimp.Model.UserProfileDataResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Reads a user's profile; "Bearer " is added to the raw token here.
 */
public class UserProfileDataRepo {

    private static final String TAG = "UserProfileDataRepo";
    private final ApiService apiService;

    public UserProfileDataRepo() {
        apiService = RetrofitClient.getApiService();
    }

    /**
     * The user id and the token are passed on as given; the method checks neither.
     */
    public LiveData<UserProfileDataResponse> userProfileDataResponse(String auth_token, int user_id) {
        MutableLiveData<UserProfileDataResponse> data = new MutableLiveData<>();

        // Token "abc" yields "Bearer abc", so callers must store the token without the prefix or
        // it would appear twice.
        String b_token = "Bearer " + auth_token;
        apiService.getUserProfileData(b_token, user_id).enqueue(new retrofit2.Callback<UserProfileDataResponse>() {
            @Override
            public void onResponse(Call<UserProfileDataResponse> call, Response<UserProfileDataResponse> response) {
                Log.e(TAG, "onResponse: " + response.code());
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<UserProfileDataResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        return data;
    }
}
