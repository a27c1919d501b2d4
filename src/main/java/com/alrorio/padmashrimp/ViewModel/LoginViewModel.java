/*
 * Passes a login request to LoginRepo and returns its LiveData unchanged. No token is needed, and
 * the repository is created once and shared by every call.
 */
package com.alrorio.padmashrimp.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.padmashrimp.Model.LoginRequest;
import com.alrorio.padmashrimp.Model.LoginResponse;
import com.alrorio.padmashrimp.Repositories.LoginRepo;

public class LoginViewModel extends ViewModel {

    private final LoginRepo loginRepo;

    public LoginViewModel() {
        this.loginRepo = new LoginRepo();
    }

    public LiveData<LoginResponse> loginResponse(LoginRequest request){
        return loginRepo.loginResponse(request);
    }
}
