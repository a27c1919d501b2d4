/*
 * Holds the old and new passwords for a change request; Gson writes them as old_password and
 * new_password and leaves out any value still null.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {
    @SerializedName("old_password")
    private String oldPassword;
    @SerializedName("new_password")
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
