/*
 * Logs a fixed verbose message through the manager's logger and ignores the engine it receives.
 */
package com.welredor.android.engine

internal class EventSyncRunLogEngine(private val manager: EventSyncManager) : (EventSyncEngine) ->
        Unit {
  override fun invoke(it: EventSyncEngine): Unit {
    manager.logger.v(null, EventSyncRunLogMessage)
  }
}
