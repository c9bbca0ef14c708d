/*
 * Filters messages by a shared, mutable set of log levels and writes them to Android's log,
 * splitting long text into pieces. Each level method returns early when the set is empty or holds
 * None, so None overrides any other level.
 */
package com.dailymotion.player.android.sdk;

import android.util.Log;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.Unit;

public final class PlayerLogger {
    /**
     * Static and mutable, so a change affects every caller. By default errors and warnings are
     * written and debug messages are not.
     */
    public static final Set<LogLevel> logLevels = SetsKt.mutableSetOf(new LogLevel[]{
            LogLevel.Error.INSTANCE,
            LogLevel.Warning.INSTANCE
    });

    /**
     * Debug output, tagged "dm_android_sdk". Output needs All in the set, and None suppresses it.
     */
    public static void log(String message) {
        if (logLevels.isEmpty() ||
                logLevels.contains(LogLevel.None.INSTANCE)) {
            return;
        }
        if (logLevels.contains(LogLevel.All.INSTANCE)) {
            logChunked(message, chunk -> {
                Log.d("dm_android_sdk", (String) chunk);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Discards the message whatever levels are set.
     */
    public static void ignore(String message) {
        // Do not log anything
    }

    public static void warn(String message, final String tag) {
        if (logLevels.isEmpty() ||
                logLevels.contains(LogLevel.None.INSTANCE)) {
            return;
        }
        if (logLevels.contains(LogLevel.All.INSTANCE) ||
            logLevels.contains(LogLevel.Warning.INSTANCE)) {
            // Written under the caller's tag, unlike errors, which always use "dm_android_sdk".
            logChunked(message, chunk -> logWarningChunk(tag, (String) chunk, message));
        }
    }

    public static void error(String message) {
        if (logLevels.isEmpty() ||
                logLevels.contains(LogLevel.None.INSTANCE)) {
            return;
        }
        if (logLevels.contains(LogLevel.All.INSTANCE) ||
            logLevels.contains(LogLevel.Error.INSTANCE)) {
            logChunked(message, chunk -> logErrorChunk("dm_android_sdk", (String) chunk, message));
        }
    }

    /**
     * Returns Unit so it can serve as the body of the Function1 that logChunked invokes for each
     * chunk.
     */
    public static final Unit logWarningChunk(String tag, String chunk, String message) {
        Log.w(tag, chunk);
        return Unit.INSTANCE;
    }

    public static final Unit logErrorChunk(String tag, String chunk, String message) {
        Log.e(tag, chunk);
        return Unit.INSTANCE;
    }

    // Splits long messages into chunks of at most 4000 characters before handing them to the logger.
    public static void logChunked(
            String message,
            Function1 logger
    ) {
        // Each chunk gets its own log call. For example, a 9000-character message is written as
        // 4000, 4000 and 1000 characters, with the tail handled by recursion.
        int maxLogLength = 4000;
        if (message.length() > maxLogLength) {
            logger.invoke(message.substring(0, maxLogLength));
            logChunked(message.substring(maxLogLength), logger);
        } else {
            logger.invoke(message);
        }
    }
}
