/*
 * A static front for logging that forwards to one LogPrinter held in a static field, which starts
 * as a DefaultLogPrinter. Logging is off until setEnabled(true). While it is off, each method
 * except forTag returns without touching the printer, while forTag always reaches the delegate.
 * Only println, logObject, forTag and setEnabled are public; the level methods and setDelegate are
 * private.
 */
package com.pelvolio.opensdk.log;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 日志打印工具类
 */

public final class Logger {

    @NonNull
    private static LogPrinter delegate = new DefaultLogPrinter();
    /**
     * This flag is shared by all callers and defaults to false, so nothing is printed until it is
     * enabled.
     */
    private static boolean enabled = false;

    private Logger() {
    }

    /**
     * 配置输出打印器
     */
    @SuppressWarnings("unused")
    private static void setDelegate(@NonNull LogPrinter printer) {
        // Replaces the printer for all later calls. The field is declared NonNull, so the argument
        // must not be null.
        delegate = printer;
    }

    @SuppressWarnings("unused")
    public static LogPrinter forTag(@Nullable String tag) {
        // This call is not checked against enabled, so the delegate's forTag runs even while
        // logging is off.
        return delegate.forTag(tag);
    }

    public static void println(int priority, @Nullable String tag, @Nullable String message) {
        if (Logger.enabled) {
            // The throwable argument is always null on this path.
            delegate.println(priority, tag, message, null);
        }
    }

    /**
     * Prints the line through {@link #println} while logging is enabled.
     */
    private static void logInternal(int priority, @Nullable String tag, @Nullable String message) {
        if (Logger.enabled) {
            // Goes through println rather than the delegate directly, so it also passes a null
            // throwable.
            println(priority, tag, message);
        }
    }

    @SuppressWarnings("unused")
    private static void logVerbose(@NonNull String message, @Nullable Object... args) {
        if (Logger.enabled) {
            // The message and args are passed through unchanged, including a null args array, and
            // the delegate does any formatting.
            delegate.logVerbose(message, args);
        }
    }

    public static void logObject(@Nullable Object object) {
        if (Logger.enabled) {
            delegate.logObject(object);
        }
    }

    private static void logDebug(@NonNull String message, @Nullable Object... args) {
        if (Logger.enabled) {
            delegate.logDebug(message, args);
        }
    }

    private static void logThrowable(@Nullable Throwable throwable, @NonNull String message,
                                     @Nullable Object... args) {
        if (Logger.enabled) {
            delegate.logThrowable(throwable, message, args);
        }
    }

    private static void logWarn(@NonNull String message, @Nullable Object... args) {
        if (Logger.enabled) {
            delegate.logWarn(message, args);
        }
    }

    private static void logError(@NonNull String message, @Nullable Object... args) {
        if (Logger.enabled) {
            delegate.logError(message, args);
        }
    }

    private static void logInfo(@NonNull String message, @Nullable Object... args) {
        if (Logger.enabled) {
            delegate.logInfo(message, args);
        }
    }

    @SuppressWarnings("unused")
    private static void logWtf(@NonNull String message, @Nullable Object... args) {
        if (Logger.enabled) {
            delegate.logWtf(message, args);
        }
    }

    @SuppressWarnings("unused")
    private static void setTag(@Nullable String tag) {
        if (Logger.enabled) {
            delegate.setTag(tag);
        }
    }

    @SuppressWarnings("unused")
    private static void clearTag(@Nullable String tag) {
        if (Logger.enabled) {
            delegate.clearTag(tag);
        }
    }

    public static void setEnabled(boolean enabled) {
        // The flag is static, so the change applies to every later Logger call in the process.
        Logger.enabled = enabled;
    }
}
