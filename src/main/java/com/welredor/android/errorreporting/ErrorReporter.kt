package com.welredor.android.errorreporting

/**
 * Sends the SDK's own errors to its error collection, e.g. the errors that a running engine script
 * reports as text.
 */
interface ErrorReporter {
    fun report(errors: String)
}
