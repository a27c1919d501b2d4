/*
 * Forwards an FCM token update, with the caller's auth token, to FCMTokenUpdateRepo.fcmTokenUpdate
 * and returns its LiveData. The repository is made once in the constructor and reused by each
 * call.
 */
package com.alrorio.padmashrimp.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.FCMTokenUpdateRequest;
import com.alrorio.padmashrimp.Model.FCMTokenUpdateResponse;
import com.alrorio.padmashrimp.Repositories.FCMTokenUpdateRepo;

public class FCMTokenUpdateViewModel extends ViewModel {
    private final FCMTokenUpdateRepo repo;

    public FCMTokenUpdateViewModel() {
        this.repo = new FCMTokenUpdateRepo();
    }

    public LiveData<FCMTokenUpdateResponse> fcmTokenUpdateResponseLiveData(String auth_token, FCMTokenUpdateRequest request){
        return repo.fcmTokenUpdate(auth_token, request);
    }
}
