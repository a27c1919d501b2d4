/*
 * Reads a password-change reply; the JSON status_code lands in the field code, which getCode
 * returns, next to message.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponse {
    @SerializedName("status_code")
    private Integer code;
    @SerializedName("message")
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
