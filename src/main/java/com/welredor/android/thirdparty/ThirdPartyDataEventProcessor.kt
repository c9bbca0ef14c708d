package com.welredor.android.thirdparty

import com.welredor.android.engine.EventSyncQueryStateProvider
import io.reactivex.Completable

/**
 * Reports the use of third-party data each time the user's cohorts change, while subscribed.
 * initial is the user and the cohorts already reported for that user.
 */
interface ThirdPartyDataEventProcessor {
    fun process(initial: Pair<String, List<String>>, queryStateProvider: EventSyncQueryStateProvider): Completable
}
