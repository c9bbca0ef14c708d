/*
 * Runs event queries inside a script engine made by engineFactory and publishes their per-query
 * states for the current user. Each operation serializes its arguments with Moshi into a call such
 * as process_events(...) or init(...) and evaluates it. The engine reports back through onErrors
 * and onStateChange, and onStateChange merges JSON deltas into queryStateSubject. userIdSubject
 * gates the public observables, so states are emitted only while a user is set. updateScript
 * builds a new engine and installs it only after startEngine succeeds, while updateUser restarts
 * the current engine, and processEvents, updateData and updateSession need an engine already
 * installed.
 */
package com.welredor.android.rhinoengine

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.engine.EngineExecutionThrowable
import com.welredor.android.engine.EngineImplementation
import com.welredor.android.engine.EngineImplementationFactory
import com.welredor.android.engine.EventSyncEngine
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.engine.model.cohorts
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.event.db.model.mapToEvent
import com.welredor.android.logging.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import kotlin.math.max

internal class RhinoEventSyncEngine(
    moshi: Moshi,
    private val engineFactory: EngineImplementationFactory,
    private val errorReporter: ErrorReporter,
    private val logger: Logger
) : EventSyncEngine {

    /**
     * These adapters turn arguments into JSON literals that are pasted directly into script text;
     * queryStatesAdapter also parses the deltas that onStateChange receives.
     */
    private val environmentAdapter = moshi.adapter(Environment::class.java)
    /**
     * May be null; every trackCall below uses ?., so tracking is skipped when there is no tracker.
     */
    private val engineTracker = engineFactory.getEngineTracker()
    private val eventListAdapter: JsonAdapter<List<Event>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Event::class.java
        )
    )
    private val queryStatesAdapter: JsonAdapter<Map<String, EventSyncQueryState>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            EventSyncQueryState::class.java
        )
    )

    /**
     * Starts as None, so queryStatesObservable emits nothing until startEngine finishes with
     * Some(userId).
     */
    private val userIdSubject: BehaviorSubject<Option<String>> = BehaviorSubject.createDefault(None)
    /**
     * Null until the first successful updateScript and again after close; methods that need it
     * throw IllegalStateException("Engine not initialized") through error().
     */
    private var engine: EngineImplementation? = null

    /**
     * Holds the complete merged state map: startEngine replaces it wholesale and onStateChange
     * overlays deltas on it.
     */
    internal val queryStateSubject: BehaviorSubject<Map<String, EventSyncQueryState>> =
        BehaviorSubject.createDefault(emptyMap())

    /**
     * switchMap drops the inner subscription on every user change; None yields nothing, and
     * distinctUntilChanged suppresses a pair equal to the previous one, such as after a delta that
     * changes no values.
     */
    private val queryStatesObservable: Observable<Pair<String, Map<String, EventSyncQueryState>>> =
        userIdSubject.switchMap { userId ->
            when (userId) {
                is None -> Observable.empty()
                is Some -> queryStateSubject
                    .map { userId.value to it }
                    .distinctUntilChanged()
            }
        }

    /**
     * These hold the data last pushed to the environment; updateData compares against them to skip
     * unchanged pushes, and lastSegments also seeds the five-argument updateScript.
     */
    private var lastTpd: Map<String, List<String>>? = null
    private var lastLookalike: LookalikeData? = null
    private var lastSegments: Set<String>? = null

    override fun engineScheduler(): Scheduler = engineFactory.scheduler()

    override fun getQueryStatesObservable(): Observable<Pair<String, Map<String, EventSyncQueryState>>> =
        queryStatesObservable

    /**
     * Synchronized so it cannot interleave with a running engine call; afterwards every
     * engine-dependent call fails until updateScript installs a new engine.
     */
    override fun close() {
        synchronized(this) {
            engine?.close()
            engine = null
        }
    }

    private fun EngineImplementation.esProcessEvents(events: List<Event>) {
        try {
            val eventsArg = eventListAdapter.toJson(events)
            engineTracker?.trackCall(
                "process_events", mapOf("events" to eventsArg)
            )
            // Evaluation errors arrive already wrapped by evaluateAndLog; the catch below handles
            // an OutOfMemoryError raised while serializing or tracking.
            evaluateAndLog("process_events($eventsArg)")
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    private fun EngineImplementation.esUpdateEnvironment(environment: Environment) {
        try {
            val envArg = environmentAdapter.toJson(environment)
            engineTracker?.trackCall(
                "update_environment", mapOf("environment" to envArg)
            )
            evaluateAndLog("update_environment($envArg)")
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    /**
     * Wraps any Throwable from evaluate together with the script text, so callers can see which
     * call failed.
     */
    private fun EngineImplementation.evaluateAndLog(script: String): Any? {
        logger.d { "JAVASCRIPT: $script" }
        return try {
            this.evaluate(script)
        } catch (t: Throwable) {
            throw EngineExecutionThrowable(script, t)
        }
    }

    /**
     * Unlike updateSession, this method does not check the current user and runs whenever an
     * engine exists.
     */
    override fun processEvents(events: List<Event>) = synchronized(this) {
        logger.d { "JAVASCRIPT: processEvents(${events.size})" }
        engine?.esProcessEvents(events) ?: error("Engine not initialized")
    }

    private fun EngineImplementation.initialize(
        queryState: Map<String, EventSyncQueryState>,
        env: Environment,
        eventsCache: List<Event>
    ) {
        try {
            val queryStateJs = queryStatesAdapter.toJson(queryState)
            val envJs = environmentAdapter.toJson(env)
            val eventsCacheJs = eventListAdapter.toJson(eventsCache)

            // The argument order (query states, environment, event history) is the order the init
            // call receives them.
            val script = "init($queryStateJs,$envJs,$eventsCacheJs)"
            engineTracker?.trackCall(
                "init", mapOf(
                    "query_states" to queryStateJs,
                    "environment" to envJs,
                    "event_history" to eventsCacheJs
                )
            )
            evaluateAndLog(script)
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    /**
     * Registered on each new engine in updateScript, as is onStateChange.
     */
    internal fun onErrors(errors: String) {
        errorReporter.report(errors)
    }

    /**
     * Not synchronized; reads the current map, overlays the parsed delta and publishes the result.
     * For example, old {a: s1, b: s2} with delta {b: s3} becomes {a: s1, b: s3}. A null parse
     * merges nothing and republishes the same map.
     */
    internal fun onStateChange(updatedQueries: String) {
        engineTracker?.trackCall(
            "state_change", mapOf(
                "delta" to updatedQueries
            )
        )

        // The subject always holds a value, so first returns the current map immediately.
        val oldState = queryStateSubject.first(emptyMap()).blockingGet()
        val updatedDelta =
            queryStatesAdapter.fromJson(updatedQueries) ?: emptyMap()

        queryStateSubject.onNext(
            oldState.toMutableMap().apply { putAll(updatedDelta) }
        )
    }

    override fun querySegmentsObservable(): Observable<Pair<String, List<String>>> =
        queryStatesObservable.map { (userId, queryState) -> userId to queryState.cohorts() }

    override fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ) = synchronized(this) {
        // Acts only for the current user and only when at least one input differs from what was
        // last pushed; otherwise it returns without touching the engine, even when the engine is
        // null.
        if (isUserId(userId)
            && (thirdParty != lastTpd
                    || lookalike != lastLookalike
                    || segments != lastSegments)
        ) {
            // The unfiltered segments are stored, while the engine receives only those matching
            // its query ids, which costs an extra query_ids() evaluation.
            lastTpd = thirdParty
            lastLookalike = lookalike
            lastSegments = segments
            logger.d { "JAVASCRIPT: updateData(userId = $userId, segments = $segments" }
            engine?.run {
                esUpdateEnvironment(
                    mapDataToEnvironment(
                        thirdParty,
                        lookalike,
                        segments.intersect(queryIds())
                    )
                )
            } ?: error("Engine not initialized")
        }
        // An if without else cannot be the value of the block, so Unit is returned explicitly.
        Unit
    }

    /**
     * False while userIdSubject holds None, which is the case before the first start and during
     * startEngine.
     */
    private fun isUserId(userId: String) = userIdSubject.value?.orNull() == userId

    override fun updateSession(
        userId: String,
        sessionId: String,
        events: List<Event>
    ) = synchronized(this) {
        if (isUserId(userId)) {
            logger.d { "JAVASCRIPT: updateSession" }
            engine?.run {
                // Events are processed before the environment receives the new session id.
                esProcessEvents(events)
                esUpdateEnvironment(Environment(session = sessionId))
            } ?: error("Engine not initialized")
        }
        Unit
    }

    @Synchronized
    override fun updateScript(
        userId: String,
        sessionId: String,
        script: String,
        queryState: Map<String, EventSyncQueryState>,
        cachedEvents: List<Event>,
        unprocessedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    ) {
        logger.d {
            "JAVASCRIPT: updateScript(userId = $userId, sessionId = $sessionId, " +
                    "cachedEvents = ${cachedEvents.size}, " +
                    "unprocessedEvents = ${unprocessedEvents.size}, " +
                    "maxCachedEvents = $maxCachedEvents)"
        }

        // Captured so that a failed start can restore what observers saw before.
        val previousUserId = userIdSubject.value
        val previousQueryState = queryStateSubject.value
        val newEngine = engineFactory.create(0)
        try {
            // Callbacks are set before the script runs, so errors or state changes reported during
            // evaluation or init reach this class.
            newEngine.setCallbacks(::onErrors, ::onStateChange)
            try {
                newEngine.evaluate(script)
            } catch (e: OutOfMemoryError) {
                throw WelredorOutOfMemoryException(e)
            }
            engineTracker?.trackCall("script", mapOf("js" to script))

            startEngine(
                newEngine,
                userId,
                sessionId,
                queryState,
                cachedEvents,
                unprocessedEvents,
                thirdParty,
                segments,
                lookalike,
                maxCachedEvents
            )
        } catch (t: Throwable) {
            // The new engine is discarded and the published user and states are restored; the old
            // engine was never touched and stays installed.
            newEngine.close()
            previousQueryState?.let(queryStateSubject::onNext)
            previousUserId?.let(userIdSubject::onNext)
            throw t
        }

        // The old engine is closed and replaced only after the new one has fully started.
        engine?.close()
        engine = newEngine
        logger.d { "JAVASCRIPT: updateScript($sessionId) end" }
    }

    @Synchronized
    override fun updateUser(
        userId: String,
        sessionId: String,
        cachedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    ) {
        logger.d {
            "JAVASCRIPT: updateUser(userId = $userId, sessionId = $sessionId, segments = $segments)"
        }

        // Restarts the existing engine with empty query states and no unprocessed events. If
        // startEngine throws, userIdSubject stays None, so updateData and updateSession are
        // ignored until a later start succeeds.
        engine?.run {
            startEngine(
                this,
                userId,
                sessionId,
                emptyMap(),
                cachedEvents,
                emptyList(),
                thirdParty,
                segments,
                lookalike,
                maxCachedEvents
            )

            logger.d { "JAVASCRIPT: updateUser($sessionId) end" }
        } ?: error("Engine not initialized")
    }

    /**
     * The order is: clear the user, publish the filtered states, run init with the truncated
     * history, process new events, push the environment, then set the user. Observers resume only
     * after every step has succeeded.
     */
    private fun startEngine(
        engine: EngineImplementation,
        userId: String,
        sessionId: String,
        queryState: Map<String, EventSyncQueryState>,
        cachedEvents: List<Event>,
        unprocessedEvents: List<Event>,
        thirdPartyData: Map<String, List<String>>,
        localSegments: Set<String>,
        rawLookalikeData: LookalikeData,
        maxCachedEvents: Int
    ) = engine.run {
        // Clearing the user makes updateData and updateSession ignore calls while the engine starts
        userIdSubject.onNext(None)

        // Evaluated once here and used both to filter the states and to intersect the segments.
        val queryIds = queryIds()

        // We only push the queries that our engine supports
        val foldedQueryState = queryState
            .filterKeys(queryIds::contains)

        val segments = localSegments.intersect(queryIds)
        queryStateSubject.onNext(foldedQueryState)

        // The session is set first; segments and models follow in esUpdateEnvironment after init.
        val environment = Environment(
            session = sessionId,
            segments = emptyMap(),
            models = emptyMap()
        )

        // Never request a negative number of cached events
        val nrOfEvents = maxCachedEvents + MAX_API_EVENTS - unprocessedEvents.size
        // With maxCachedEvents 500 and 200 unprocessed events, 500 + 1000 - 200 = 1300 of the
        // final cached events are kept. With 2000 unprocessed events the result, -500, is clamped
        // to 0 and no history is sent.
        val cachedEventsTruncated = cachedEvents.takeLast(max(nrOfEvents, 0))

        initialize(foldedQueryState, environment, cachedEventsTruncated)
        if (unprocessedEvents.isNotEmpty()) {
            esProcessEvents(unprocessedEvents)
        }

        // Updated here so that a following updateData with the same data is skipped.
        lastTpd = thirdPartyData
        lastLookalike = rawLookalikeData
        lastSegments = localSegments

        esUpdateEnvironment(
            mapDataToEnvironment(
                thirdPartyData,
                rawLookalikeData,
                segments
            )
        )

        userIdSubject.onNext(Some(userId))
    }

    /**
     * The result must be a List containing only Strings; a null result, a non-list or a mixed list
     * throws IllegalArgumentException. For example, ["a","a","b"] becomes {a, b}, while ["a", 1]
     * throws.
     */
    private fun EngineImplementation.queryIds(): Set<String> = try {
        val result = evaluateAndLog("query_ids()")
        (result as? List<*>)
            .toOption()
            .flatMap { list ->
                if (list.all { it is String }) Some(list.filterIsInstance<String>()) else None
            }
            .map { it.toSet() }
            .getOrElse {
                throw IllegalArgumentException("queryIds is returning an incorrect type: $result")
            }
    } catch (e: OutOfMemoryError) {
        throw WelredorOutOfMemoryException(e)
    }

    /**
     * Each third-party key becomes a map of its values to true, and first-party segments go under
     * "1p". Because the right side of + wins, a third-party key "1p" is replaced. For example, {x:
     * [s1]} with segments {q} gives {x: {s1: true}, "1p": {q: true}}. Models are keyed by id, with
     * their weights under "1p".
     */
    private fun mapDataToEnvironment(
        thirdPartyData: Map<String, List<String>>,
        rawLookalikeData: LookalikeData,
        segments: Set<String>
    ): Environment = Environment(
        segments = thirdPartyData.mapValues {
            it.value.associate { it to true }
        } + mapOf(
            "1p" to segments.associate { it to true }
        ),
        models = rawLookalikeData.models.associate {
            it.id to mapOf("1p" to it.weights)
        }
    )

    /**
     * The new script starts from the current query states and the segments last given, with all of
     * the user's stored events as history.
     */
    override fun updateScript(
        script: String,
        userIdAndSessionId: UserIdAndSessionId,
        events: List<EventEntity>,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    ) = updateScript(
        userIdAndSessionId.userId,
        userIdAndSessionId.sessionId,
        script,
        queryStateSubject.value ?: emptyMap(),
        events.map(EventEntity::mapToEvent),
        emptyList(),
        thirdParty,
        lastSegments ?: emptySet(),
        lookalike,
        maxCachedEvents
    )

    /**
     * Added to maxCachedEvents in startEngine to size the history sent to init.
     */
    companion object {
        private const val MAX_API_EVENTS = 1000
    }
}
