/*
 * For a given script, takes the first value of five streams held by the shared EventSyncManager
 * and combines them with the script into one seven-element tuple. The five values are the
 * session-derived data, the third-party data, the lookalike data, a connectivity flag and the
 * cache limit. ZipScriptSingles builds the tuple.
 */
package com.welredor.android.engine

import arrow.core.Tuple7
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.Singles

internal class HandleScriptChangesFunction(
    private val eventSyncManager: EventSyncManager
) : Function1<String, SingleSource<out Tuple7<String, UserIdAndSessionId, List<Event>, Map<String, List<String>>, LookalikeData, Boolean, Int>>> {
    override fun invoke(script: String): SingleSource<out Tuple7<String, UserIdAndSessionId, List<Event>, Map<String, List<String>>, LookalikeData, Boolean, Int>> {
        // zip waits until every source Single succeeds. If any stream fails, or completes before
        // emitting, firstOrError makes that Single fail, and then the whole result fails.
        return Singles.zip(
            eventSyncManager.sessionIdProvider.sessionIdObservable().firstOrError().flatMap(SessionIdToSingle(eventSyncManager)),
            eventSyncManager.thirdPartyDataProcessor.thirdPartyDataObservable().firstOrError(),
            eventSyncManager.lookalikeProvider.lookalikeData().firstOrError(),
            eventSyncManager.networkConnectivityProvider.observable.map(
                ConnectivityStatusToBoolean.INSTANCE
            ).firstOrError(),
            eventSyncManager.configProvider.configuration.map(SdkConfigurationToCacheLimit.INSTANCE).firstOrError(),
            ZipScriptSingles(script)
        )
    }
}
