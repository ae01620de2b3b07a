/*
 * Classifies the active connection into one of four int constants, which NetworkMonitor stores and
 * compares to detect changes.
 */
package com.pelvolio.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public final class NetworkUtil {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_OTHER = 3;

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetwork(context) != NETWORK_NONE;
    }

    public static boolean isWifiNetworkAvailable(Context context) {
        return getNetwork(context) == NETWORK_WIFI;
    }

    /**
     * 当前网络类型：无网络、WIFI、移动网络或其他
     */
    public static int getNetwork(Context context) {
        // A null context counts as no network rather than throwing.
        if (context == null) {
            return NETWORK_NONE;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected also counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            // Any other connected type, such as TYPE_ETHERNET, maps here, so isNetworkAvailable
            // still returns true for it.
            default:
                return NETWORK_OTHER;
        }
    }
}
