/*
 * Ignores the emitted Long and returns the manager's createEngine single, so each emission starts
 * a createEngine call.
 */
package com.welredor.android.engine

import io.reactivex.SingleSource

internal class EventSyncRunCreateEngine(private val manager: EventSyncManager) :
        (Long) -> SingleSource<@JvmSuppressWildcards EventSyncEngine> {
  override fun invoke(it: Long): SingleSource<@JvmSuppressWildcards EventSyncEngine> =
        manager.createEngine()
}
