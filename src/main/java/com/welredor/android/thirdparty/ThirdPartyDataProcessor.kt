package com.welredor.android.thirdparty

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Keeps the user's third-party data: the segments each data provider assigned, by provider.
 */
interface ThirdPartyDataProcessor {
    /**
     * The stored third-party data at once, then each update.
     */
    fun thirdPartyDataObservable(): Observable<Map<String, List<String>>>

    /**
     * Fetches and stores the third-party data while subscribed.
     */
    fun process(): Completable
}
