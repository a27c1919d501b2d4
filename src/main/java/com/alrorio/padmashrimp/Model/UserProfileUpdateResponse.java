package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class UserProfileUpdateResponse {
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("user_phone")
        private UserPhone userPhone;

        public String getFirstName() {
            return firstName;
        }

        public UserPhone getUserPhone() {
            return userPhone;
        }

        public static class UserPhone {
            @SerializedName("phn_cell")
            private String phnCell;

            public String getPhnCell() {
                return phnCell;
            }
        }
    }
}
