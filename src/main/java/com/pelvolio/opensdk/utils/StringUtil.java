/*
 * Computes a request signature from a parameter map and an app key.
 */
package com.pelvolio.opensdk.utils;

import com.pelvolio.base.util.MD5;

import java.util.Map;
import java.util.TreeMap;

/**
 * 字符串工具类
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * 生成签名：参数按键排序后拼成 key=value&amp;...，再接上 appKey，取 MD5
     *
     * @param params 参与签名的参数
     * @param appKey 应用的 AppKey
     * @return 小写的签名
     */
    public static String createSign(Map<String, String> params, String appKey) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders the keys, so the caller's map order does not matter, and a null value
        // becomes empty. Example: {b=2, a=1} with key K hashes "a=1&b=2&K".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            String value = entry.getValue();
            sb.append(entry.getKey()).append('=').append(value == null ? "" : value).append('&');
        }
        sb.append(appKey);
        return MD5.getMD5Str(sb.toString()).toLowerCase();
    }
}
