package com.alrorio.padmashrimp.Common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkChecking {

    /**
     * Every caller shows its no-internet dialog when this returns true, so it answers true when
     * the device has no connected network and false when requests can go out.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo == null || !networkInfo.isConnected();
    }
}
