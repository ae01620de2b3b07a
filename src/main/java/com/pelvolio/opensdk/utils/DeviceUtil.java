/*
 * Static helpers that read device facts: the local IPv4 address, a hashed device ID that falls
 * back to a stored random UUID, screen resolution and diagonal size, and IMEI.
 */
package com.pelvolio.opensdk.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.pelvolio.base.util.MD5;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

/**
 * 设备信息工具类
 */
public final class DeviceUtil {

    /**
     * SharedPreferences file and key holding the fallback UUID; changing either gives devices
     * without ANDROID_ID a new ID.
     */
    private static final String PREFS_NAME = "com.pelvolio.open.sdk.Device";
    private static final String KEY_UUID = "uuid";

    private DeviceUtil() {
    }

    /**
     * 获取本机的 IPv4 地址，没有时为 127.0.0.1
     */
    public static String getClientIP() {
        try {
            // Returns the first non-loopback IPv4 address in enumeration order, skipping IPv6;
            // getNetworkInterfaces may return null, and the resulting exception is caught, giving
            // the fallback.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }

    public static String getDeviceId(Application application) {
        return getUdid(application);
    }

    /**
     * 设备唯一标识：ANDROID_ID 的 MD5；取不到时用首次生成并保存的 UUID
     */
    public static String getUdid(Application application) {
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SharedPreferences prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            id = prefs.getString(KEY_UUID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                // Saved so later calls and later launches yield the same ID; apply writes to disk
                // asynchronously.
                prefs.edit().putString(KEY_UUID, id).apply();
            }
        }
        // Both sources are hashed the same way and lowercased, so callers get the same form of ID
        // whichever source was used.
        return MD5.getMD5Str(id).toLowerCase();
    }

    /**
     * 屏幕分辨率，如 1920x1080
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // DisplayMetrics follow the current orientation, so width and height swap when the screen
        // rotates.
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * 屏幕对角线尺寸（英寸），保留一位小数
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double width = dm.widthPixels / dm.xdpi;
        double height = dm.heightPixels / dm.ydpi;
        // Pixels divided by dpi give inches per side. Example: 1080 px at 400 dpi is 2.7 and 1920
        // px at 400 dpi is 4.8, so sqrt(7.29 + 23.04) = 5.507, printed "5.5"; Locale.US keeps the
        // decimal point a dot.
        return String.format(Locale.US, "%.1f", Math.sqrt(width * width + height * height));
    }

    /**
     * IMEI，无权限或无电话模块时为 null
     */
    public static String getImei(Context context) {
        try {
            // A missing permission (SecurityException) or a null telephony service is caught and
            // gives null.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }
}
