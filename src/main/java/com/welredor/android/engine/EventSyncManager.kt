/*
 * Runs a script-driven event sync engine and keeps it supplied with data. After a one-second
 * delay, run builds an engine and reads the first value of the third-party data, lookalike data
 * and segment state. It then merges four streams until one fails or the subscription is disposed.
 * Query states the engine emits are republished to subscribers and stored in the repository. Each
 * new script is applied along with the user's events and current inputs, and later data changes
 * are pushed to the engine. Engine calls are moved onto the engine's own scheduler, while
 * republishing and storing happen on the io scheduler.
 */
package com.welredor.android.engine

import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple4
import arrow.core.Tuple7
import arrow.core.toOption
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.LatestEventTimeRepository
import com.welredor.android.event.SegmentEventProcessor
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.event.db.EventDao
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.logging.Logger
import com.welredor.android.lookalike.LookalikeDataProvider
import com.welredor.android.metrics.Metric
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.rhinoengine.RhinoEventSyncEngine
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessor
import com.welredor.android.thirdparty.ThirdPartyDataProcessor
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * The same engine instance is passed to the helper methods as state tracker, scheduler and
 * query-state provider. The helpers only see it through those narrower types, so tests can call
 * each one with separate fakes.
 */
internal class EventSyncManager(
    private val moshi: Moshi,
    private val queryStatesSubject: BehaviorSubject<Pair<String, Map<String, QueryState>>>,
    internal val sessionIdProvider: SessionIdProvider,
    internal val scriptProvider: ScriptProvider,
    internal val configProvider: ConfigProvider,
    internal val eventFetcher: EventFetcher,
    internal val eventProcessor: EventProcessor,
    internal val segmentEventProcessor: SegmentEventProcessor,
    internal val lookalikeProvider: LookalikeDataProvider,
    internal val thirdPartyDataProcessor: ThirdPartyDataProcessor,
    internal val thirdPartyDataEventProcessor: ThirdPartyDataEventProcessor,
    internal val eventDao: EventDao,
    internal val aliasPublisher: AliasPublisher,
    internal val repository: NamedRepositoryAdapter<Pair<String, Map<String, QueryState.EventSyncQueryState>>>,
    internal val latestFetchedEventTimeRepository: LatestEventTimeRepository,
    internal val networkConnectivityProvider: NetworkConnectivityProvider,
    internal val metricTracker: MetricTracker,
    private val errorReporter: ErrorReporter,
    internal val logger: Logger,
    internal val engineFactory: EngineImplementationFactory
) : EngineManager {

    /**
     * hide() hands out a plain Observable, so callers cannot cast it back to the subject and push
     * values into it. Only handleQueryStatesChange feeds the subject.
     */
    override val queryStatesObservable: Observable<Pair<String, Map<String, QueryState>>> =
        queryStatesSubject.hide()

    /**
     * The whole pipeline is subscribed on the io scheduler, so engine creation and the initial
     * reads happen off the caller's thread.
     */
    override fun run(): Completable {
        return Observable.timer(1, TimeUnit.SECONDS)
            .flatMapCompletable {
                // The engine is created once per run. doFinally closes it whether the merged
                // streams complete, fail or are disposed. mergeArray fails as soon as any one of
                // the four fails and disposes the other three.
                createEngine()
                    .toObservable()
                    .compose(initializeEngine())
                    .flatMapCompletable { (engine, thirdPartyData, lookalikes, userIdAndSegments) ->
                        Completable.mergeArray(
                            handleQueryStatesChange(engine),
                            serializeQueryStates(engine),
                            handleScriptChanges(engine, engine),
                            handleDataChange(engine, engine, thirdPartyData, lookalikes, userIdAndSegments)
                        ).doFinally { engine.close() }
                    }
            }
            .subscribeOn(Schedulers.io())
    }

    internal fun createEngine(): Single<EventSyncEngine> =
        Single.fromCallable<EventSyncEngine> {
            // fromCallable defers construction until subscription, so calling createEngine alone
            // does not build an engine.
            RhinoEventSyncEngine(moshi, engineFactory, errorReporter, logger)
        }

    /**
     * The seed triple is the data the engine received at initialization. If the first combined
     * emission equals it, distinctUntilChanged drops that emission and skip(1) drops the seed, so
     * updateData is never called. If only the lookalike data differs, that emission passes through
     * and updateData is called once.
     */
    internal fun handleDataChange(
        engine: EventSyncEngineStateTracker,
        engineScheduler: EngineScheduler,
        tpd: Map<String, List<String>>,
        lookalikes: LookalikeData,
        userIdAndSegments: Pair<String, Set<String>>
    ): Completable {
        // Only react to data that differs from what the engine already has
        return Observables.combineLatest(
            thirdPartyDataProcessor.thirdPartyDataObservable(),
            lookalikeProvider.lookalikeData(),
            segmentEventProcessor.segmentStateObservable()
        )
            .startWith(
                Triple(
                    tpd,
                    lookalikes,
                    userIdAndSegments
                )
            )
            .distinctUntilChanged()
            .skip(1)
            .observeOn(engineScheduler.engineScheduler())
            .doOnNext { (thirdPartyData, lookalikeData, currentUserIdAndSegments) ->
                engine.updateData(
                    thirdPartyData,
                    lookalikeData,
                    currentUserIdAndSegments
                )
            }.ignoreElements()
    }

    internal fun handleQueryStatesChange(queryStateProvider: EventSyncQueryStateProvider): Completable =
        queryStateProvider.queryStatesObservable
            .observeOn(Schedulers.io())
            .doOnNext {
                // Forwarding on the io scheduler keeps subscribers of queryStatesObservable off
                // the engine's scheduler.
                queryStatesSubject.onNext(it)
            }.ignoreElements()

    /**
     * Every script emission reaches updateScript, the first one included. switchMapSingle
     * cancels a pending fetch when a newer script arrives, so only the latest script is applied.
     */
    internal fun handleScriptChanges(engine: EventSyncEngineStateTracker, engineScheduler: EngineScheduler): Completable =
        scriptProvider.script
            .switchMapSingle { script ->
                sessionIdProvider.sessionIdObservable()
                    .firstOrError()
                    .flatMap { userIdAndSessionId ->
                        Singles.zip(
                            getEventsAndQueryStatesForUser(userIdAndSessionId.userId)
                                .map { (_, userEvents) -> userEvents.events },
                            thirdPartyDataProcessor.thirdPartyDataObservable().firstOrError(),
                            lookalikeProvider.lookalikeData().firstOrError(),
                            networkConnectivityProvider.isConnected().firstOrError(),
                            configProvider.configuration.firstOrError()
                        ) { events, thirdPartyData, lookalikes, isOnline, config ->
                            Tuple7(
                                script,
                                userIdAndSessionId,
                                events,
                                thirdPartyData,
                                lookalikes,
                                isOnline,
                                config.eventsCacheSizeLimit
                            )
                        }
                    }
            }
            .observeOn(engineScheduler.engineScheduler())
            .doOnNext { (script, userIdAndSessionId, events, thirdPartyData, lookalikes, isOnline, maxCachedEvents) ->
                metricTracker.trackTime(
                    {
                        // The script, the user and session, the user's events, the current inputs
                        // and the cache limit from the configuration are all read for this same
                        // script emission. The time updateScript takes is recorded as the
                        // new-script metric.
                        engine.updateScript(
                            script,
                            userIdAndSessionId,
                            events,
                            thirdPartyData,
                            lookalikes,
                            maxCachedEvents
                        )
                    },
                    { time -> Metric.initialisationOfNewScript(time) }
                )
                // The online flag is the first connectivity value read for this script, not a live
                // value.
                metricTracker.trackMetric(Metric.initialisation(isOnline))
                // Memory is sampled after each script update, so every script change yields one
                // memory reading.
                metricTracker.trackMemory()
            }
            .ignoreElements()

    /**
     * - If the stored query states belong to another user, they are reset and the events
     *   are fetched for a new user.
     * - Otherwise the stored query states are kept and the events are fetched for the
     *   existing user.
     */
    internal fun getEventsAndQueryStatesForUser(
        currentUserId: String
    ): Single<Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.UserEvents>> {
        // The repository is read and, when needed, reset when this method is called, not when the
        // returned Single is subscribed. A null stored value becomes None and is handled the same
        // as a different user.
        return repository.get()
            .toOption()
            .filter { (userId, _) -> userId == currentUserId }
            .let { existingUser ->
                when (existingUser) {
                    is None -> {
                        // Reset the stored query states for the new user
                        repository.store(Pair(currentUserId, emptyMap()))

                        // The reset map is stored before the fetch starts. If the fetch fails, the
                        // stored states for this user are still empty.
                        eventFetcher.fetchEventsForNewUser(currentUserId, false)
                            .map { userEvents ->
                                Pair(emptyMap<String, QueryState.EventSyncQueryState>(), userEvents)
                            }
                    }
                    is Some -> {
                        // These are the stored states read above, returned unchanged next to the
                        // events fetched for the existing user.
                        val queryStates = existingUser.value.second
                        eventFetcher.fetchEventsForExistingUser(currentUserId, false)
                            .map { userEvents ->
                                Pair(queryStates, userEvents)
                            }
                    }
                }
            }
    }

    /**
     * firstOrError takes only the current value of each source. If a source completes without
     * emitting, initialization fails and run fails with it. The result becomes the seed for
     * handleDataChange in run.
     */
    internal fun initializeEngine(): ObservableTransformer<EventSyncEngine, Tuple4<EventSyncEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>> =
        ObservableTransformer { upstream ->
            upstream.flatMapSingle { engine ->
                Singles.zip(
                    thirdPartyDataProcessor.thirdPartyDataObservable().firstOrError(),
                    lookalikeProvider.lookalikeData().firstOrError(),
                    segmentEventProcessor.segmentStateObservable().firstOrError()
                ) { thirdPartyData, lookalikes, userIdAndSegments ->
                    Tuple4(engine, thirdPartyData, lookalikes, userIdAndSegments)
                }
            }
        }

    /**
     * This subscribes to the engine's query states separately from handleQueryStatesChange, so
     * every emission is both republished and stored.
     */
    internal fun serializeQueryStates(engine: EventSyncQueryStateProvider): Completable =
        engine.queryStatesObservable
            .observeOn(Schedulers.io())
            .doOnNext {
                repository.store(it)
                // The size is measured after the store, so it reflects the emission just written.
                trackQueryStateSize()
            }
            .ignoreElements()

    internal fun trackQueryStateSize() {
        // When the raw stored form is null, the metric reports zero bytes.
        metricTracker.trackMetric(Metric.queryStateSizeTotalInBytes(repository.raw?.length ?: 0))
    }

    companion object {
        private const val TIMEOUT_FOR_IDENTIFY_IN_MS = 5000L
    }
}
