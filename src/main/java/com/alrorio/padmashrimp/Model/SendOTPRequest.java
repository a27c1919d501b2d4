/*
 * Carries the phone number an OTP should be sent to, under the phone_number key.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class SendOTPRequest {
    @SerializedName("phone_number")
    private String phoneNumber;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
