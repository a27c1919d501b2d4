/*
 * Holds an aerator command for Gson to serialize; its values are set only through the setters.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class AeratorControlRequest {
    /**
     * The id is an Integer rather than an int, so an id that was never set stays null and Gson
     * leaves the device_id key out.
     */
    @SerializedName("device_id")
    private Integer deviceId;
    @SerializedName("message")
    private String message;

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
