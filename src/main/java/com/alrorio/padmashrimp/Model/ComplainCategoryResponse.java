/*
 * Reads the complaint categories as a plain list of strings under data; if the key is missing,
 * getData returns null.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ComplainCategoryResponse {
    @SerializedName("data")
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
