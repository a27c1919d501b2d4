/* Stand-in for the ShiftHackZ image picker (com.shz.imagepicker.imagepicker), whose registry these
 * machines do not reach: only the members this app calls, written from its callers. It stands in
 * for the camera too: start() writes a small photo file and hands it to the callback. */
package com.shz.imagepicker.imagepicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/** Takes one photo (a small solid image, as no camera is here) and hands its file back. */
public class ImagePicker {
    private final Activity activity;
    private final ImagePickerCallback callback;

    private ImagePicker(Activity activity, ImagePickerCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Writes the photo into the app's cache folder, then calls back on the main thread. */
    public void start() {
        File file = new File(activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0, 150, 136));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException("Photo not written: " + file, e);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onImagesSelected(Collections.singletonList(file)));
    }

    public static class Builder {
        private final Activity activity;
        private final ImagePickerCallback callback;

        public Builder(Activity activity, ImagePickerCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        /** Only the camera is stood in for here. */
        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public ImagePicker build() {
            return new ImagePicker(activity, callback);
        }
    }
}
