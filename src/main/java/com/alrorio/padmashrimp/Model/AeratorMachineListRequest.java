/*
 * Asks for the aerators of one asset; if assetId is never set it stays null and Gson leaves
 * asset_id out.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;

public class AeratorMachineListRequest {
    @SerializedName("asset_id")
    private Integer assetId;

    public void setAssetId(Integer assetId) {
        this.assetId = assetId;
    }
}
