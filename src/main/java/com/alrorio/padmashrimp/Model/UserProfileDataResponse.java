/*
 * Maps a profile reply: a data object with a first name, a last name and a nested user_phone
 * object whose phn_cell holds the phone. UserProfileUpdateResponse reuses Data, so both replies
 * share this shape. The phone sits two steps deep, through getUserPhone and then getPhnCell, and
 * either step can return null.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class UserProfileDataResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("user_phone")
        private UserPhone userPhone;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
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
