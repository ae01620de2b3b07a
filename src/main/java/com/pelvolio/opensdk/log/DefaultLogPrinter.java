/*
 * Writes to android.util.Log under one mutable tag that starts as "OpenSDK"; each level method
 * formats its message (logObject uses String.valueOf) and goes through println, which appends any
 * throwable's stack trace.
 */
package com.pelvolio.opensdk.log;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * 默认的日志打印器，输出到 android.util.Log
 */
public final class DefaultLogPrinter implements LogPrinter {

    private static final String DEFAULT_TAG = "OpenSDK";

    /**
     * Shared by all later calls on this printer; setTag and forTag change it until reset, and it
     * is never null.
     */
    private String tag = DEFAULT_TAG;

    @Override
    public LogPrinter forTag(@Nullable String tag) {
        // The tag stays set after the returned call, not just for it.
        setTag(tag);
        return this;
    }

    @Override
    public void logVerbose(@NonNull String message, @Nullable Object... args) {
        println(Log.VERBOSE, tag, format(message, args), null);
    }

    @Override
    public void logObject(@Nullable Object object) {
        println(Log.DEBUG, tag, String.valueOf(object), null);
    }

    @Override
    public void logDebug(@NonNull String message, @Nullable Object... args) {
        println(Log.DEBUG, tag, format(message, args), null);
    }

    @Override
    public void logThrowable(@Nullable Throwable throwable, @NonNull String message,
                             @Nullable Object... args) {
        println(Log.ERROR, tag, format(message, args), throwable);
    }

    @Override
    public void logInfo(@NonNull String message, @Nullable Object... args) {
        println(Log.INFO, tag, format(message, args), null);
    }

    @Override
    public void logWarn(@NonNull String message, @Nullable Object... args) {
        println(Log.WARN, tag, format(message, args), null);
    }

    @Override
    public void logError(@NonNull String message, @Nullable Object... args) {
        println(Log.ERROR, tag, format(message, args), null);
    }

    @Override
    public void logWtf(@NonNull String message, @Nullable Object... args) {
        println(Log.ASSERT, tag, format(message, args), null);
    }

    @Override
    public void setTag(@Nullable String tag) {
        this.tag = tag == null ? DEFAULT_TAG : tag;
    }

    @Override
    public void clearTag(@Nullable String tag) {
        // Returns to "OpenSDK" whatever tag is passed.
        this.tag = DEFAULT_TAG;
    }

    @Override
    public void println(int priority, @Nullable String tag, @Nullable String message,
                        @Nullable Throwable throwable) {
        // With a throwable the stack trace follows on a new line; a null message then shows as
        // "null" before it.
        String text = throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable);
        // An explicit tag wins over the stored one, and String.valueOf turns a null text into
        // "null".
        Log.println(priority, tag == null ? this.tag : tag, String.valueOf(text));
    }

    private static String format(String message, Object... args) {
        // Without arguments the message is printed as is, so a literal '%' needs no escaping; with
        // arguments it must be a valid format string. Example: ("%d items", 3) gives "3 items".
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
