/*
 * Logs a fixed verbose message through the manager's logger for each engine result tuple and
 * ignores the tuple's contents. The out projections let it accept tuples whose element types are
 * narrower than the declared ones.
 */
package com.welredor.android.engine

import arrow.core.Tuple4
import com.welredor.android.engine.model.LookalikeData
import kotlin.Pair

internal class EventSyncRunLogTuple(private val manager: EventSyncManager) : (Tuple4<out
        EventSyncEngine, out Map<String, out List<String>>, LookalikeData, out Pair<String, out
        Set<String>>>) -> Unit {
  override fun invoke(it: Tuple4<out EventSyncEngine, out Map<String, out List<String>>,
        LookalikeData, out Pair<String, out Set<String>>>): Unit {
    manager.logger.v(null, EventSyncRunLogTupleMessage)
  }
}
