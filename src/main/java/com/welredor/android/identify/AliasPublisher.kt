package com.welredor.android.identify

import io.reactivex.Completable

/**
 * Sends the user's aliases (such as the advertising id) that the server has not yet received.
 */
interface AliasPublisher {
    fun publishAliases(): Completable
}
