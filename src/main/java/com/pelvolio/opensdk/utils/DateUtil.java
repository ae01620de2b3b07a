/*
 * getServerTime returns the device clock in epoch milliseconds; no server is queried.
 */
package com.pelvolio.opensdk.utils;

/**
 * 时间工具类
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * 获取服务器时间
     *
     * @return 毫秒
     */
    public static long getServerTime() {
        return System.currentTimeMillis();
    }
}
