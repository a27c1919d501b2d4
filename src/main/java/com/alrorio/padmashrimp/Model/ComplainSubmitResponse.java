/*
 * Reads the reply to a complaint submission; the JSON message key lands in msg.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class ComplainSubmitResponse {
    @SerializedName("message")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
