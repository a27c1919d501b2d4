/*
 * Maps the aerator list reply: a data object holding a device_info array, where each entry gives
 * an id, a name and a data string. Callers reach an entry through getData() and then
 * getDeviceInfo(), and either step returns null when its key is missing from the JSON.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AeratorMachineListResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("device_info")
        private List<DeviceInfo> deviceInfo;

        public List<DeviceInfo> getDeviceInfo() {
            return deviceInfo;
        }

        /** Labelled by its name in the aerator spinner. */
        public static class DeviceInfo {
            @SerializedName("device_id")
            private Integer deviceId;
            @SerializedName("device_name")
            private String deviceName;
            @SerializedName("data")
            private String data;

            public Integer getDeviceId() {
                return deviceId;
            }

            public String getData() {
                return data;
            }

            /**
             * Returns device_name exactly as received, so an entry without that key yields null
             * here.
             */
            @Override
            public String toString() {
                return deviceName;
            }
        }
    }
}
