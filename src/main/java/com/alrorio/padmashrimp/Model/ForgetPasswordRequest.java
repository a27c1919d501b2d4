/*
 * Holds the phone number and e-mail that ForgetPasswordRepo sends to start a reset; Gson leaves
 * out any value that was never set.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordRequest {
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
