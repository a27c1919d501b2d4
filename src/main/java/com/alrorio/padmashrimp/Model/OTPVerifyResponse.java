/*
 * Reads the OTP check reply: a status code, a message and a user id. All three are boxed, so each
 * one reads as null when its key is missing.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class OTPVerifyResponse {
    @SerializedName("status_code")
    private Integer statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("user_id")
    private Integer userId;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Integer getUserId() {
        return userId;
    }
}
