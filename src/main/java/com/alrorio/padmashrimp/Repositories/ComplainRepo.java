/*
 * Wraps the three complaint endpoints: the category list, complaint submission and a user's
 * complaint list. Each method builds a Bearer header, enqueues one call and returns a new LiveData
 * immediately. Every callback logs the HTTP status and message, then stores the parsed body on a
 * 2xx status, or null on an HTTP error or a network failure. The methods share only the ApiService
 * taken from RetrofitClient in the constructor and can be called in any order.
 */
package com.alrorio.padmashrimp.Repositories;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alrorio.padmashrimp.Model.ComplainCategoryResponse;
import com.alrorio.padmashrimp.Model.ComplainListResponse;
import com.alrorio.padmashrimp.Model.ComplainSubmitResponse;
import com.alrorio.padmashrimp.Network.ApiService;
import com.alrorio.padmashrimp.Network.RetrofitClient;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ComplainRepo {

    private static final String TAG = "ComplainRepo";

    /**
     * Assigned only in the constructor; nothing else in this class reassigns it.
     */
    private ApiService apiService;

    public ComplainRepo() {

        apiService = RetrofitClient.getApiService();
    }

    public LiveData<ComplainCategoryResponse> complainCategoryResponse(String auth_token) {
        MutableLiveData<ComplainCategoryResponse> data = new MutableLiveData<>();

        String b_token = "Bearer " + auth_token;
        apiService.getComplainCategory(b_token).enqueue(new retrofit2.Callback<ComplainCategoryResponse>() {
            @Override
            public void onResponse(Call<ComplainCategoryResponse> call, Response<ComplainCategoryResponse> response) {
                Log.e(TAG, "onResponse: "+ response.code());
                // response.message() is the HTTP reason phrase, logged next to the code to help
                // read failed responses.
                Log.e(TAG, "onResponseMessage: "+ response.message());
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ComplainCategoryResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: "+t.getMessage() );
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * The map and the file part go to the multipart endpoint unchanged. Each map key names a form
     * part, and filePart_1 must already carry its own form name and content, as a
     * MultipartBody.Part does.
     */
    public LiveData<ComplainSubmitResponse> submitComplain(String auth_token, Map<String, RequestBody> map, MultipartBody.Part filePart_1) {

        MutableLiveData<ComplainSubmitResponse> data = new MutableLiveData<>();

        String b_token = "Bearer " + auth_token;
        apiService.getComplainSubmit(b_token, map, filePart_1).enqueue(new retrofit2.Callback<ComplainSubmitResponse>() {
            @Override
            public void onResponse(Call<ComplainSubmitResponse> call, Response<ComplainSubmitResponse> response) {
                Log.e(TAG, "onResponse: "+ response.code());
                Log.e(TAG, "onResponseMessage: "+ response.message());
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ComplainSubmitResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: "+t.getMessage() );
                // A failed upload, for example a connection lost during the multipart send, also
                // reaches observers as null.
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * userId is a boxed Integer but the API method takes an int. A null userId therefore throws
     * NullPointerException when it is unboxed, before any request is made.
     */
    public LiveData<ComplainListResponse> complainList(String auth_token, Integer userId) {
        MutableLiveData<ComplainListResponse> data = new MutableLiveData<>();

        String b_token = "Bearer " + auth_token;
        apiService.getComplainList(b_token, userId).enqueue(new retrofit2.Callback<ComplainListResponse>() {
            @Override
            public void onResponse(Call<ComplainListResponse> call, Response<ComplainListResponse> response) {
                Log.e(TAG, "onResponse: "+ response.code());
                Log.e(TAG, "onResponseMessage: "+ response.message());
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ComplainListResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: "+t.getMessage() );
                data.setValue(null);
            }
        });
        return data;
    }
}
