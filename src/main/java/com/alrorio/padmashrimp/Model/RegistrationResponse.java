/*
 * Reads the registration reply, a status_code and a message; both are boxed, so a missing key
 * reads as null, not 0.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {
    @SerializedName("status_code")
    private Integer statusCode;
    @SerializedName("message")
    private String message;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
