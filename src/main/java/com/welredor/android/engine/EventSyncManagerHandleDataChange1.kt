/*
 * Unpacks a triple of query-state JSON, lookalike data and a pair, then passes them to the state
 * tracker.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.LookalikeData

internal class `EventSyncManager$handleDataChange$1`(private val engine: EventSyncEngineStateTracker) :
    Function1<Triple<Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>, Unit> {

    override fun invoke(t: Triple<Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>) {
        val (queryStatesJson, lookalikeData, dataPair) = t

        // The pair is split: its String leads the argument list and its Set goes last, with the
        // JSON and lookalike data between.
        engine.updateData(
            dataPair.first,
            queryStatesJson,
            lookalikeData,
            dataPair.second
        )
    }
}
