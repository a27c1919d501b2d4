/*
 * Maps a list of complaints, each with a title, description, category, creation time and status,
 * all kept as raw strings. getData returns null, not an empty list, when the data key is absent.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ComplainListResponse {
    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("complain_title")
        private String complainTitle;
        @SerializedName("complain_desc")
        private String complainDesc;
        @SerializedName("complain_category")
        private String complainCategory;
        /**
         * created_at is kept as the server's string; nothing here parses it as a date.
         */
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("status")
        private String status;

        public String getComplainTitle() {
            return complainTitle;
        }

        public String getComplainDesc() {
            return complainDesc;
        }

        public String getComplainCategory() {
            return complainCategory;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getStatus() {
            return status;
        }
    }
}
