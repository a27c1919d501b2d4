/*
 * Gives the profile screen two LiveData sources. One is the user's profile, fetched through the
 * profile repository with the auth token and user id. The other is weather info, fetched through
 * the pond-list repository. Both repositories are created once per ViewModel instance, so they
 * survive configuration changes along with it.
 */
package com.alrorio.padmashrimp.Fragments.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.UserProfileDataResponse;
import com.alrorio.padmashrimp.Model.WeatherInfoRequest;
import com.alrorio.padmashrimp.Model.WeatherInfoResponse;
import com.alrorio.padmashrimp.Repositories.PondListRepo;
import com.alrorio.padmashrimp.Repositories.UserProfileDataRepo;

public class ProfileViewModel extends ViewModel {

    private final UserProfileDataRepo repo = new UserProfileDataRepo();
    private final PondListRepo pondListRepo = new PondListRepo();

    public LiveData<UserProfileDataResponse> userProfileDataResponse(String auth_token, int user_id) {
        return repo.userProfileDataResponse(auth_token, user_id);
    }

    public LiveData<WeatherInfoResponse> weatherInfoResponse(WeatherInfoRequest weatherInfoRequest) {
        return pondListRepo.getWeatherInfoResponse(weatherInfoRequest);
    }
}
