package com.dailymotion.player.android.sdk

/**
 * Log levels that the SDK may be set to accept ([Dailymotion.setLogLevel]): All, Error, Warning,
 * or None to log nothing.
 */
sealed class LogLevel {
    object All : LogLevel()

    object Error : LogLevel()

    object Warning : LogLevel()

    object None : LogLevel()
}
