/*
 * The contract for the printer that Logger forwards its calls to. The level methods take a message
 * with optional arguments, logThrowable also takes a throwable, and println takes a raw priority,
 * tag, message and throwable. setTag, clearTag and forTag manage a tag. Logger checks its enabled
 * flag before every call except forTag.
 */
package com.pelvolio.opensdk.log;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A log printer that provides the interface for log printing; {@link Logger} delegates to it.
 * See {@link Logger#setDelegate} for details.
 */
public interface LogPrinter {

    @SuppressWarnings("UnusedReturnValue")
    LogPrinter forTag(@Nullable String tag);

    void logVerbose(@NonNull String message, @Nullable Object... args);

    void logObject(@Nullable Object object);

    void logDebug(@NonNull String message, @Nullable Object... args);

    void logThrowable(@Nullable Throwable throwable, @NonNull String message,
                             @Nullable Object... args);

    void logInfo(@NonNull String message, @Nullable Object... args);

    void logWarn(@NonNull String message, @Nullable Object... args);

    void logError(@NonNull String message, @Nullable Object... args);

    void logWtf(@NonNull String message, @Nullable Object... args);

    void setTag(@Nullable String tag);

    void clearTag(@Nullable String tag);

    void println(int priority, @Nullable String tag, @Nullable String message,
                        @Nullable Throwable throwable);
}
