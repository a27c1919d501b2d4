/*
 * Sends a profile update through its repository, passing the auth token, user id and request body
 * on unchanged, and returns the repository's LiveData for the caller to observe. The repository
 * lives as long as this ViewModel.
 */
package com.alrorio.padmashrimp.Fragments.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.UserProfileUpdateRequest;
import com.alrorio.padmashrimp.Model.UserProfileUpdateResponse;
import com.alrorio.padmashrimp.Repositories.UserProfileUpdateRepo;

public class UserProfileUpdateViewModel extends ViewModel {

    private final UserProfileUpdateRepo repo = new UserProfileUpdateRepo();

    public LiveData<UserProfileUpdateResponse> userProfileUpdateResponse(String authToken, int user_id, UserProfileUpdateRequest userProfileUpdateRequest) {
        return repo.userProfileUpdateResponse(authToken, user_id, userProfileUpdateRequest);
    }
}
