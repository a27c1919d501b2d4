/*
 * Carries one e-mail address for an existence check; Gson writes it under the email key.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class ExistUserCheckRequest {
    @SerializedName("email")
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
