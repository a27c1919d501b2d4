/*
 * Asks for a user's cameras grouped by pond; if the int id is never set, it goes out as 0.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class PondWiseCameraRequest {
    @SerializedName("user_id")
    private int userId;

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
