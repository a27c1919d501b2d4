package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

/** The server's message and the updated profile, in the form the profile call returns it. */
public class UserProfileUpdateResponse {
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private UserProfileDataResponse.Data data;

    public String getMessage() {
        return message;
    }

    public UserProfileDataResponse.Data getData() {
        return data;
    }
}
