/*
 * Maps cameras grouped by pond: each data entry carries an ast_name and a list of camera_asset
 * entries, of which only camera_name is read. Reaching a camera name takes three steps (data, then
 * getCameraAsset, then getCameraName), and any of them can be null.
 */
package com.alrorio.padmashrimp.Model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PondWiseCameraResponse {
    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("ast_name")
        private String astName;
        @SerializedName("camera_asset")
        private List<CameraAsset> cameraAsset;

        public String getAstName() {
            return astName;
        }

        public List<CameraAsset> getCameraAsset() {
            return cameraAsset;
        }

        public static class CameraAsset {
            @SerializedName("camera_name")
            private String cameraName;

            public String getCameraName() {
                return cameraName;
            }
        }
    }
}
