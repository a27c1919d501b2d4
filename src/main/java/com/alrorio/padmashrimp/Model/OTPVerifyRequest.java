/*
 * Sends the OTP as a JSON number; if it is never set, it goes out as 0.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class OTPVerifyRequest {
    @SerializedName("code")
    private int code;

    public void setCode(int code) {
        this.code = code;
    }
}
