/*
 * Static helpers that read device, package and carrier details and return each as a string, or
 * null when the value cannot be obtained. ReportParameterManager uses them to fill its common
 * fields.
 */
package com.pelvolio.report.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.pelvolio.report.ReportHelper;

public class ReportParameterUtil {
    public static String getIMSI(Context context) {
        // Stays null if the telephony service is missing or refuses the request, because every
        // exception is swallowed.
        String imsi = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = telephonyManager.getSubscriberId();
        }catch (Exception e) {
        }
        return imsi;
    }

    /**
     * Reads the versionName of the running package through the context held by ReportHelper, and
     * returns null when the package lookup fails.
     */
    public static String getVersionName() {
        String version = null;
        try {
            // 获取包管理者
            PackageManager pm = ReportHelper.getInstance().getContext().getPackageManager();

            // 获取包信息，第二个参数为0
            PackageInfo packageInfo = pm.getPackageInfo(ReportHelper.getInstance().getContext().getPackageName(), 0);
            version = String.valueOf(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取屏幕的高度（像素）
     *
     * @return 获取屏幕高度
     */
    public static String getScreenHeight() {
        // The pixel count as text, or null if the context or its resources cannot be read.
        String height = null;
        try {
            DisplayMetrics dm = ReportHelper.getInstance().getContext().getResources().getDisplayMetrics();
            height = String.valueOf(dm.heightPixels);
        } catch (Exception e) {
        }
        return height;
    }

    /**
     * 获取屏幕的宽度（像素）
     *
     * @return 获宽度
     */
    public static String getScreenWidth() {
        String width = null;
        try {
            DisplayMetrics dm = ReportHelper.getInstance().getContext().getResources().getDisplayMetrics();
            width = String.valueOf(dm.widthPixels);
        } catch (Exception e) {
        }

        return width;
    }

    public static String getOsVersion() {
        String version = null;
        try {
            version = String.valueOf(Build.VERSION.RELEASE);
        } catch (Exception e) {

        }
        return version;
    }

    public static String getOperator(Context context) {
        String operator = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = telephonyManager.getSubscriberId();
        if (imsi != null) {
            if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
                return ReportConstants.CARRIER_YIDONG;
            } else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
                return ReportConstants.CARRIER_LIANTONG;
            } else if (!imsi.startsWith("46003")) {
                return operator;
            }
        }
        // 46003 或无法获取 imsi 时
        operator = ReportConstants.CARRIER_DIANXIN;
        return operator;
    }
}
