/*
 * Sends edited profile values; unlike the reply, which nests the phone inside user_phone, the
 * phone here is a flat phn_cell key beside first_name and last_name.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class UserProfileUpdateRequest {
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("phn_cell")
    private String phnCell;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhnCell(String phnCell) {
        this.phnCell = phnCell;
    }
}
