/*
 * Pairs a user id with a messaging token for upload; both are strings here, so the id is sent as a
 * quoted JSON value.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class FCMTokenUpdateRequest {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("token")
    private String token;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
