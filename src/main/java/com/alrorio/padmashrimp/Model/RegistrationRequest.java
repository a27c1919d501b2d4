/*
 * Holds a new account's first name, last name, phone, e-mail and password, which Gson writes under
 * first_name, last_name, phone, usr_email and password. A setter that is never called leaves its
 * field null, and Gson then leaves that key out of the body instead of sending null.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("usr_email")
    private String usrEmail;
    @SerializedName("password")
    private String password;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUsrEmail(String usrEmail) {
        this.usrEmail = usrEmail;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
