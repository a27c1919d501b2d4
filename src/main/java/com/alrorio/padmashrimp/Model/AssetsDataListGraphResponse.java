/*
 * Maps a graph reply that lists devices, each with a name, a status and a date_time, plus arrays
 * of readings (tds, temp, ph, ammonia, do, alkalinity, hardness) next to a time array. Every
 * reading is kept as a string, so callers must parse the numbers themselves. Nothing here checks
 * that the arrays have equal length, so a caller that pairs a reading with time by index must
 * guard against a shorter array. A missing key leaves its list null, not empty.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AssetsDataListGraphResponse {
    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("device_name")
        private String deviceName;
        @SerializedName("status")
        private String status;
        @SerializedName("date_time")
        private String dateTime;
        /**
         * time holds one string per sample, in the same array form as the readings below it.
         */
        @SerializedName("time")
        private List<String> time;
        @SerializedName("tds")
        private List<String> tds;
        @SerializedName("temp")
        private List<String> temp;
        @SerializedName("ph")
        private List<String> ph;
        @SerializedName("ammonia")
        private List<String> ammonia;
        /**
         * The JSON key do is stored in doValues because do is a reserved word in Java; getDo
         * returns it.
         */
        @SerializedName("do")
        private List<String> doValues;
        @SerializedName("alkalinity")
        private List<String> alkalinity;
        @SerializedName("hardness")
        private List<String> hardness;

        public String getDeviceName() {
            return deviceName;
        }

        public String getStatus() {
            return status;
        }

        public String getDateTime() {
            return dateTime;
        }

        public List<String> getTime() {
            return time;
        }

        public List<String> getTds() {
            return tds;
        }

        public List<String> getTemp() {
            return temp;
        }

        public List<String> getPh() {
            return ph;
        }

        public List<String> getAmmonia() {
            return ammonia;
        }

        public List<String> getDo() {
            return doValues;
        }

        public List<String> getAlkalinity() {
            return alkalinity;
        }

        public List<String> getHardness() {
            return hardness;
        }
    }
}
