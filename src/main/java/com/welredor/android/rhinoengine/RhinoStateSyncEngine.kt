/*
 * Wraps one script-driven EngineImplementation behind a synchronized StateSyncEngine and turns its
 * callbacks into Rx streams of query state. create(script) must run first; until it succeeds, and
 * after close(), the engine-backed calls throw IllegalStateException. start and updateUser bind a
 * user id through startEngine. updateData and updateSession are silently ignored unless their user
 * id matches that bound id. State changes arrive from the engine as JSON through onStateChange,
 * are parsed into queryStateSubject, and are paired with the bound user id in
 * queryStatesObservable.
 */
package com.welredor.android.rhinoengine

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.welredor.android.engine.EngineImplementation
import com.welredor.android.engine.EngineImplementationFactory
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState
import com.welredor.android.engine.model.cohorts
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

/**
 * optimisedRhinoChance is passed unchanged to engineFactory.create on every create call; its
 * meaning lives in the factory.
 */
class RhinoStateSyncEngine(
    moshi: Moshi,
    private val engineFactory: EngineImplementationFactory,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val optimisedRhinoChance: Int
) : StateSyncEngine {

    /**
     * Null until create succeeds and again after close; every engine-backed method reads it inside
     * synchronized(this), so it is never swapped mid-call.
     */
    private var engine: EngineImplementation? = null

    /**
     * Parses the JSON handed to onStateChange and the first half of mergeMigratedStates into a map
     * of query states keyed by string.
     */
    private val queryStatesAdapter: JsonAdapter<Map<String, QueryState.StateSyncQueryState>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                QueryState.StateSyncQueryState::class.java
            )
        )

    /**
     * None means no user is bound, including the window while startEngine is reinitialising; as a
     * BehaviorSubject it replays the latest value to new subscribers.
     */
    private val userIdSubject: BehaviorSubject<Option<String>> = BehaviorSubject.createDefault(None)

    /**
     * Returns false whenever the subject holds None, so updates sent during a restart are dropped.
     */
    private fun isUserId(userId: String) = userIdSubject.value?.orNull() == userId

    internal val queryStateSubject = BehaviorSubject.createDefault<Map<String, QueryState.StateSyncQueryState>>(
        emptyMap()
    )

    /**
     * switchMap drops the previous inner stream on every user id change: None emits nothing, and
     * Some(u) emits (u, states) for the current map and each later one. distinctUntilChanged skips
     * pairs equal to the previous pair. Because startEngine clears the map before setting the id,
     * the first pair for a user never carries the previous user's states.
     */
    override val queryStatesObservable = userIdSubject.switchMap { maybeUserId ->
        when (maybeUserId) {
            is None -> Observable.empty()
            is Some -> queryStateSubject.map { maybeUserId.value to it }.distinctUntilChanged()
        }
    }!!

    override fun processEvents(events: List<Event>) = synchronized(this) {
        logger.d { "JAVASCRIPT: processEvents(${events.size})" }

        // Any OutOfMemoryError from the engine is rethrown as WelredorOutOfMemoryException, here
        // and in every method below. Other throwables pass through unchanged.
        val currentEngine = engine ?: throw IllegalStateException("Engine not initialized")

        try {
            currentEngine.processEvents(events)
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    override fun close() = synchronized(this) {
        val currentEngine = engine

        currentEngine?.close()
        engine = null
    }

    /**
     * Any existing engine is closed and the field nulled first, so a failed create leaves the
     * wrapper uninitialised rather than keeping the old engine.
     */
    override fun create(script: String) = synchronized(this) {
        // Just in case there was another instance of js there.
        val currentEngine = engine

        currentEngine?.close()
        engine = null

        val newEngine = engineFactory.create(optimisedRhinoChance)
        // Callbacks are registered before the script runs, so errors and state changes raised
        // while loading reach the error reporter and the subjects.
        newEngine.setCallbacks(::onErrors, ::onStateChange)

        try {
            newEngine.create(script)
        } catch (e: OutOfMemoryError) {
            // The half-built engine is closed on any failure, and the field is never assigned.
            newEngine.close()
            throw WelredorOutOfMemoryException(e)
        } catch (e: Throwable) {
            newEngine.close()
            throw e
        }

        if (newEngine is OptimisedRhinoEngineImplementation) {
            logger.d { "Using optimised Rhino engine" }
        } else {
            logger.d { "Using standard Rhino engine" }
        }

        // Assigned only after the script loaded without throwing.
        engine = newEngine
    }

    /**
     * Not synchronized and needs no engine, so it works before create and after close.
     */
    override fun engineScheduler() = engineFactory.scheduler()

    override fun start(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        externalStateMap: String
    ) = synchronized(this) {

        logger.d { "JAVASCRIPT: updateScript(userId = $userId, sessionId = $sessionId)" }

        val currentEngine = engine ?: throw IllegalStateException("Engine not initialized")

        startEngine(currentEngine, userId, sessionId, thirdParty, segments, lookalike, externalStateMap)

        logger.d { "JAVASCRIPT: updateScript($sessionId) end" }
    }

    override fun updateUser(
        userId: String,
        sessionId: String,
        externalQueryState: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) = synchronized(this) {

        logger.d { "JAVASCRIPT: updateUser(userId = $userId, sessionId = $sessionId, segments = $segments)" }

        val currentEngine = engine ?: throw IllegalStateException("Engine not initialized")

        // Clearing the event cache and internal state keeps the previous user's events and states
        // out of the new run; start does not do this.
        currentEngine.setEventsCache(listOf())
        currentEngine.updateInternalState(mapOf())

        startEngine(currentEngine, userId, sessionId, thirdParty, segments, lookalike, externalQueryState)

        logger.d { "JAVASCRIPT: updateUser($sessionId) end" }
    }

    /**
     * Sequence: unbind the user and clear states, init the engine with an empty environment,
     * record the inputs, push segments and models, then bind the user. Only then does
     * queryStatesObservable emit for the new id.
     */
    private fun startEngine(
        engine: EngineImplementation,
        userId: String,
        sessionId: String,
        thirdPartyData: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        externalQueryStates: String
    ) {
        // Clear the states while the new user id spins up
        userIdSubject.onNext(None)
        queryStateSubject.onNext(mapOf())

        val queryIds = engine.queryIds
        // Only segments that name a known query id are pushed here. For example, segments {a, b}
        // with queryIds {b, c} gives {b}. updateData later sends its segments without this filter.
        val segmentIds = segments intersect queryIds

        try {
            // Segments and models start empty in init; the real values follow through
            // updateEnvironment.
            engine.init(
                environment = Environment(
                    session = sessionId,
                    segments = mapOf(),
                    models = mapOf()
                ),
                externalQueryStates = externalQueryStates
            )
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }

        // The unfiltered segments are recorded, so a later updateData with the same set is treated
        // as unchanged even though a filtered set was sent.
        lastTpd = thirdPartyData
        lastLookalike = lookalike
        lastSegments = segments

        try {
            engine.updateEnvironment(mapDataToEnvironment(thirdPartyData, lookalike, segmentIds))
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }

        // Now the engine is ready, we can start pumping out query states against this user id
        userIdSubject.onNext(Some(userId))
    }

    private var lastTpd: Map<String, List<String>>? = null
    private var lastLookalike: LookalikeData? = null
    private var lastSegments: Set<String>? = null

    override fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ) = synchronized(this) {

        // Calls for any other user, or while no user is bound, return without touching the engine.
        if (!isUserId(userId)) return@synchronized

        // All three values must equal the last recorded ones for the call to be skipped; data
        // classes and collections compare by content.
        if (thirdParty == lastTpd && lookalike == lastLookalike && segments == lastSegments) {
            // No change detected since last send - suppress
            return@synchronized
        }

        lastTpd = thirdParty
        lastLookalike = lookalike
        lastSegments = segments

        logger.d { "JAVASCRIPT: updateData(userId = $userId, segments = $segments" }

        val currentEngine = engine ?: throw IllegalStateException("Engine not initialized")

        try {
            currentEngine.updateEnvironment(mapDataToEnvironment(thirdParty, lookalike, segments))
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    /**
     * Only the session is set on the Environment; the other arguments are left to its defaults.
     */
    override fun updateSession(
        userId: String,
        sessionId: String
    ) = synchronized(this) {

        if (!isUserId(userId)) return@synchronized

        logger.d { "JAVASCRIPT: updateSession" }

        val currentEngine = engine ?: throw IllegalStateException("Engine not initialized")

        try {
            currentEngine.updateEnvironment(
                Environment(
                    session = sessionId
                )
            )
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    /**
     * The legacy map is handed to the engine unparsed and unfiltered by query id.
     */
    override fun migrateDirect(
        legacyState: Map<String, QueryState.StateSyncQueryState>
    ) = synchronized(this) {

        val currentEngine = engine ?: throw IllegalStateException("Engine not initialised.")

        try {
            currentEngine.migrateDirect(legacyState)
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    /**
     * Unlike startEngine, this builds one Environment that carries the session, segments and
     * models together, with no user id check and no query id filter.
     */
    override fun migrateViaCache(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) = synchronized(this) {

        val currentEngine = engine ?: throw IllegalStateException("Engine not initialised.")

        val models = asJsonMap(lookalike)
        val segmentsMap = mapToSegmentsMap(thirdParty, segments)

        val environment = Environment(session = sessionId, segments = segmentsMap, models = models)

        try {
            currentEngine.migrateViaCache(environment)
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    /**
     * No session is set, so only segments and models are sent to updateEnvironment.
     */
    private fun mapDataToEnvironment(
        thirdPartyData: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ): Environment {
        val models = asJsonMap(lookalike)
        val segmentsMap = mapToSegmentsMap(thirdPartyData, segments)

        return Environment(segments = segmentsMap, models = models)
    }

    /**
     * Each third-party key maps its values to true, and the first-party segments go under "1p".
     * For example, {"x": ["s1", "s2"]} with segments {"q"} gives {"x": {"s1": true, "s2": true},
     * "1p": {"q": true}}. A third-party key named "1p" is overwritten.
     */
    private fun mapToSegmentsMap(
        thirdPartyData: Map<String, List<String>>,
        segments: Set<String>
    ): Map<String, Map<String, Boolean>> {
        val thirdParty: MutableMap<String, Map<String, Boolean>> = if (thirdPartyData.isNotEmpty()) {
            thirdPartyData.mapValuesTo(mutableMapOf()) { it.value.associateBy({ it }, { true }) }
        } else {
            mutableMapOf()
        }

        thirdParty["1p"] = segments.associateBy({ it }, { true })

        return thirdParty
    }

    /**
     * Each model id maps to {"1p": weights}; if two models share an id, associateBy keeps the
     * last.
     */
    private fun asJsonMap(lookalike: LookalikeData): Map<String, Map<String, Map<String, Double>>> {
        return lookalike.models
            .associateBy(
                { it.id },
                { mapOf("1p" to it.weights) }
            )
    }

    // Callback
    internal fun onErrors(errors: String) = errorReporter.report(errors)

    // Callback
    internal fun onStateChange(updatedQueries: String) {
        // A JSON null becomes an empty map, which still emits downstream. Malformed JSON makes
        // Moshi throw from this callback.
        queryStateSubject.onNext(queryStatesAdapter.fromJson(updatedQueries) ?: mapOf())
    }

    /**
     * Keeps the user id and replaces the state map with the result of cohorts() on it.
     */
    override fun querySegmentsObservable() = queryStatesObservable.map { it.first to it.second.cohorts() }!!

    override fun updateInternalState(internal: Map<String, QueryState.StateSyncQueryState>) =
        synchronized(this) {
            val currentEngine = engine ?: throw IllegalStateException("Engine not initialized")

            try {
                // We only want to update states for queries the current script knows about.
                val queryIds = currentEngine.queryIds
                // For example, internal {a, z} with queryIds {a, b} passes only a to the engine.
                val filtered = internal.filter { queryIds.contains(it.key) }

                currentEngine.updateInternalState(filtered)
            } catch (e: OutOfMemoryError) {
                throw WelredorOutOfMemoryException(e)
            }
        }

    /**
     * The new external state is taken before the optional evaluation. With evaluate set, an empty
     * Environment is sent afterwards. A null result from the engine is reported as
     * IllegalStateException.
     */
    override fun updateExternalState(externalState: String, evaluate: Boolean, userId: String, deviceId: String): String =
        synchronized(this) {
            logger.d { "JAVASCRIPT: updateExternalState($externalState)" }

            val currentEngine = engine ?: throw IllegalStateException("Engine not initialised.")

            val newExternalState = try {
                currentEngine.updateExternalState(externalState)
            } catch (e: OutOfMemoryError) {
                throw WelredorOutOfMemoryException(e)
            }

            if (evaluate) {
                try {
                    currentEngine.updateEnvironment(Environment())
                } catch (e: OutOfMemoryError) {
                    throw WelredorOutOfMemoryException(e)
                }
            }

            newExternalState ?: throw IllegalStateException("Engine not initialised.")
        }

    /**
     * A null delta from the engine is reported as IllegalStateException rather than returned.
     */
    override fun calculateDelta(
        queryState: Map<String, QueryState.StateSyncQueryState>,
        lastSentState: Map<String, QueryState.StateSyncQueryState>
    ): String = synchronized(this) {
        logger.d { "JAVASCRIPT: calculateDelta($queryState, $lastSentState)" }

        val currentEngine = engine ?: throw IllegalStateException("Engine not initialised.")

        try {
            currentEngine.calculateDelta(queryState, lastSentState)
                ?: throw IllegalStateException("Engine not initialised.")
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    override fun setEventsCache(cachedEvents: List<Event>) = synchronized(this) {
        val currentEngine = engine ?: throw IllegalStateException("Engine not initialized")

        try {
            currentEngine.setEventsCache(cachedEvents)
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    /**
     * The engine returns a JSON state map paired with a string; the map is parsed with
     * queryStatesAdapter and the string is returned unchanged.
     */
    override fun mergeMigratedStates(): Pair<Map<String, QueryState.StateSyncQueryState>, String> = synchronized(this) {
        val currentEngine = engine ?: throw IllegalStateException("Engine not initialised.")

        try {
            val states = currentEngine.mergeMigratedStates()
                ?: throw IllegalStateException("Engine not initialised.")
            (queryStatesAdapter.fromJson(states.first) as Map<String, QueryState.StateSyncQueryState>) to states.second
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }
}
