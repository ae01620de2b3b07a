/*
 * Small string helpers: a null-or-empty test and concatenation without separators.
 */
package com.pelvolio.base.util;

/**
 * 字符串工具类
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 依次拼接各部分
     */
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // append stringifies each part, so join("a", 1, null) gives "a1null".
            sb.append(part);
        }
        return sb.toString();
    }
}
