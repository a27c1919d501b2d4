/*
 * Holds a new password and the user id it applies to; the id is a String, so it is sent quoted,
 * unlike the numeric user_id in OTPVerifyResponse.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {
    @SerializedName("password")
    private String password;
    @SerializedName("user_id")
    private String userId;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
