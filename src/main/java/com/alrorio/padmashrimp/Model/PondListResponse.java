/*
 * Maps the pond list: each entry gives a pond's id, name, ast_address, device_status and its
 * latest temp, ph, tds, ammonia, hardness and do readings. Each reading comes as a pair of
 * strings, the value and its matching _level key, and nothing here parses either one. Only id is a
 * primitive: it reads 0 when the key is absent, while every other field reads null.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PondListResponse {
    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("ast_address")
        private String astAddress;
        @SerializedName("device_status")
        private String deviceStatus;
        /**
         * ammonia_time is the only timestamp in an entry; no other reading carries its own time
         * field.
         */
        @SerializedName("ammonia_time")
        private String ammoniaTime;
        @SerializedName("temp")
        private String temp;
        /**
         * Each _level string goes with the reading just before it; nothing here checks that the
         * two agree or limits which strings may appear.
         */
        @SerializedName("temp_level")
        private String tempLevel;
        @SerializedName("ph")
        private String ph;
        @SerializedName("ph_level")
        private String phLevel;
        @SerializedName("tds")
        private String tds;
        @SerializedName("tds_level")
        private String tdsLevel;
        @SerializedName("ammonia")
        private String ammonia;
        @SerializedName("ammonia_level")
        private String ammoniaLevel;
        @SerializedName("hardness")
        private String hardness;
        @SerializedName("hardness_level")
        private String hardnessLevel;
        /**
         * The do key is stored in doValue because do is a reserved word in Java; getDo and
         * getDoLevel read the pair.
         */
        @SerializedName("do")
        private String doValue;
        @SerializedName("do_level")
        private String doLevel;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAstAddress() {
            return astAddress;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public String getAmmoniaTime() {
            return ammoniaTime;
        }

        public String getTemp() {
            return temp;
        }

        public String getTempLevel() {
            return tempLevel;
        }

        public String getPh() {
            return ph;
        }

        public String getPhLevel() {
            return phLevel;
        }

        public String getTds() {
            return tds;
        }

        public String getTdsLevel() {
            return tdsLevel;
        }

        public String getAmmonia() {
            return ammonia;
        }

        public String getAmmoniaLevel() {
            return ammoniaLevel;
        }

        public String getHardness() {
            return hardness;
        }

        public String getHardnessLevel() {
            return hardnessLevel;
        }

        public String getDo() {
            return doValue;
        }

        public String getDoLevel() {
            return doLevel;
        }
    }
}
