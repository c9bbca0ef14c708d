/*
 * Builds, for a given engine, a single that gathers every input the engine needs, runs it once and
 * returns the engine with some of those inputs. The session id is read first, because it selects
 * the user events. Six singles are then zipped: the script, the user-then-session events and query
 * states, third-party data, lookalike data, connectivity and the cache size limit. The nine
 * combined values are handled on the engine's scheduler, where the engine runs under timing and
 * the events are persisted. The result is then shifted to the io scheduler.
 */
package com.welredor.android.engine

import arrow.core.Tuple4
import arrow.core.Tuple9
import com.welredor.android.common.printDeveloperMessageOnError
import com.welredor.android.common.printDeveloperMessageOnSuccess
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.metrics.Metric
import com.welredor.android.network.NetworkConnectivityProvider
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import kotlin.Pair

internal class EngineSourceFactory(private val manager: EventSyncManager) : (EventSyncEngine) -> SingleSource<@JvmSuppressWildcards Tuple4<EventSyncEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>> {
    /**
     * Each source uses firstOrError, so a source that completes without emitting fails the whole
     * zip and the engine never runs.
     */
    override fun invoke(
        engine: EventSyncEngine
    ): SingleSource<@JvmSuppressWildcards Tuple4<EventSyncEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>> =
        manager.sessionIdProvider.sessionIdObservable()
            .firstOrError()
            .flatMap { userIdAndSessionId ->
                Singles.zip(
                    manager.scriptProvider.script.firstOrError()
                        .printDeveloperMessageOnError(
                            manager.logger,
                            "fetching script"
                        )
                        .printDeveloperMessageOnSuccess(
                            manager.logger,
                            ScriptSuccessMessage
                        ),
                    manager.getEventsAndQueryStatesForUser(userIdAndSessionId.userId)
                        .doOnSuccess { (_, userEvents) ->
                            with(manager.logger) {
                                // This count is only logged, from the user-level result; for
                                // example, 3 cached and 2 unprocessed events log 5. The values
                                // passed downstream come from the session lookup that follows.
                                val activated = userEvents.cached.size + userEvents.unprocessed.size
                                d(null, UserActivatedMessage(activated))
                            }
                        }
                        .flatMap {
                            // The session lookup's first three components become the query states,
                            // user events and segments used below.
                            manager.getEventsAndQueryStatesForSession(it.third)
                        },
                    manager.thirdPartyDataProcessor.thirdPartyDataObservable().firstOrError(),
                    manager.lookalikeProvider.lookalikeData().firstOrError(),
                    manager
                        .networkConnectivityProvider
                        .observable
                        .firstOrError()
                        .map { it != NetworkConnectivityProvider.Status.NOT_CONNECTED },
                    manager
                        .configProvider
                        .configuration
                        .firstOrError()
                        .map { it.eventsCacheSizeLimit }
                ) { script, (queryStates, userEvents, segments), thirdPartyData, lookalike, isOnline, maxCachedEvents ->
                    Tuple9(
                        script,
                        userIdAndSessionId,
                        queryStates,
                        userEvents,
                        thirdPartyData,
                        lookalike,
                        segments,
                        isOnline,
                        maxCachedEvents
                    )
                }
                    .observeOn(engine.engineScheduler())
                    .doOnSuccess { (script, userIdAndSessionId, queryStates, userEvents, thirdPartyData, lookalike, segments, isOnline, maxCachedEvents) ->
                        manager.metricTracker.trackTime(
                            {
                                // Cached events come before unprocessed ones in the list the
                                // engine receives.
                                engine.run(
                                    script,
                                    thirdPartyData,
                                    queryStates,
                                    lookalike,
                                    maxCachedEvents,
                                    userEvents.cached.toList() + userEvents.unprocessed.toList()
                                )
                            },
                            TrackTimeResultMapper
                        )
                        // Memory, the initialisation metric and the query state size are recorded
                        // only after the timed engine run has finished.
                        manager.metricTracker.trackMemory()
                        manager.metricTracker.trackMetric(Metric.initialisation(isOnline))
                        manager.trackQueryStateSize()

                        // Cached events are written back only when this flag is set, but
                        // unprocessed events are always inserted. Both inserts receive the cache
                        // size limit.
                        if (userEvents.persistCachedEvents) {
                            manager.eventDao.insertEvents(maxCachedEvents, *userEvents.cached.toTypedArray())
                        }
                        manager.eventDao.insertEvents(maxCachedEvents, *userEvents.unprocessed.toTypedArray())

                        // The latest fetched event time is stored for the user only after the
                        // inserts have been made.
                        manager.latestFetchedEventTimeRepository.setLatestEventTime(
                            userIdAndSessionId.userId,
                            userEvents.latestFetchedEventTime
                        )
                    }
            }
            .observeOn(Schedulers.io())
            .map { (_, _, _, _, thirdPartyData, lookalikeData, consent) ->
                Tuple4(
                    engine,
                    thirdPartyData,
                    lookalikeData,
                    consent
                )
            }
}
