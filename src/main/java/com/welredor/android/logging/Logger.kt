package com.welredor.android.logging

/**
 * The SDK's logger. Messages are passed as lambdas so that they are only built when the level is
 * logged; a throwable, when given, is logged with the message.
 */
interface Logger {
    fun d(throwable: Throwable? = null, message: () -> String)

    fun v(throwable: Throwable? = null, message: () -> String)
}
