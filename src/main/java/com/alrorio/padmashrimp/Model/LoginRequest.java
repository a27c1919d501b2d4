/*
 * Holds the login credentials; the e-mail goes out under usr_email, the same key
 * RegistrationRequest uses, and the password under password.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName("usr_email")
    private String usrEmail;
    @SerializedName("password")
    private String password;

    public void setUsrEmail(String usrEmail) {
        this.usrEmail = usrEmail;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
