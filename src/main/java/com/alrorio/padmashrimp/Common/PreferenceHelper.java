package com.alrorio.padmashrimp.Common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored keys (userID, userToken, userName, userFcmToken, city...) in one
 * SharedPreferences file.
 */
public class PreferenceHelper {

    private static final String PREFERENCE_NAME = "padma_shrimp";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void insertData(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when the key was never stored or has been deleted.
     */
    public static String retriveData(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void deleteData(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
