/*
 * Reads the reply to a token upload and keeps only its message key.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class FCMTokenUpdateResponse {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
