package com.alrorio.padmashrimp.Common;

import android.content.Context;
import android.net.Uri;

public class RealPathUtil {

    /** The file path behind the file:// uri that the image picker hands on. */
    public static String getRealPath(Context context, Uri uri) {
        return uri.getPath();
    }
}
