/*
 * Ignores the emitted Long and returns the completable from the third-party data processor's
 * process call for each emission.
 */
package com.welredor.android.engine

import io.reactivex.CompletableSource

internal class EventSyncRunProcess(private val manager: EventSyncManager) :
        (Long) -> CompletableSource {
  override fun invoke(it: Long): CompletableSource = manager.thirdPartyDataProcessor.process()
}
