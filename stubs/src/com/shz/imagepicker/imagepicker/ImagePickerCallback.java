/* Stand-in for the ShiftHackZ image picker (com.shz.imagepicker.imagepicker), whose registry these
 * machines do not reach: only the members this app calls, written from its callers. It stands in
 * for the camera too: start() writes a small photo file and hands it to the callback. */
package com.shz.imagepicker.imagepicker;

import java.io.File;
import java.util.List;

/** Gets the files the user picked or took. */
public interface ImagePickerCallback {
    void onImagesSelected(List<File> files);
}
