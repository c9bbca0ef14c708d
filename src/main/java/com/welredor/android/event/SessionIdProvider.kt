package com.welredor.android.event

import io.reactivex.Observable

/**
 * Gives the current user and session, and each change of either.
 */
interface SessionIdProvider {
    fun sessionIdObservable(): Observable<UserIdAndSessionId>
}
