package com.welredor.android.debug

import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * One thing the SDK did, as the debug overlay lists it, with the time it happened.
 */
sealed class DebugAction {
    abstract val date: Date
}

/** An ad request got targeting from [provider] with these cohorts. */
data class Targeting(
    val provider: String?,
    val cohortsAttached: List<String>?,
    override val date: Date
) : DebugAction()

/** The user's cohorts changed. */
data class CohortUpdate(
    val currentCohorts: List<String>?,
    override val date: Date
) : DebugAction()

/** An event was sent to the server. */
data class EventPublished(
    val name: String?,
    val properties: Map<String, Any?>?,
    override val date: Date
) : DebugAction()

/** An event was tracked by the app. */
data class EventTracked(
    val name: String?,
    val properties: Map<String, Any?>?,
    override val date: Date
) : DebugAction()

/** An identity (alias of a tag) was stored, with the result of storing it. */
data class Identification(
    val tag: String?,
    val alias: String?,
    val expiry: Date?,
    val priority: Int?,
    override val date: Date,
    val insertionResult: InsertionResult?
) : DebugAction() {
    enum class InsertionResult {
        INSERTED,
        UPDATED,
        IGNORED
    }
}

/** The server's answer to a published identity. */
data class ServerResponse(
    val code: Int?,
    val message: String?
)

/** An identity was sent to the server. */
data class IdentificationPublished(
    val tag: String?,
    val alias: String?,
    val priority: Int?,
    override val date: Date,
    val serverResponse: ServerResponse?
) : DebugAction()

/**
 * Records what the SDK does for the debug overlay.
 */
internal interface DebugActionRecorder {
    suspend fun onAdRequestTargeted(provider: String?, cohortsAttached: List<String>?)

    suspend fun onCohortsUpdated(currentCohorts: List<String>?)

    suspend fun onEventsPublished(events: List<EventPublished>?)

    suspend fun onEventsTracked(events: List<EventTracked>?)

    suspend fun onIdentification(
        alias: String?,
        tag: String?,
        priority: Int?,
        expiry: Date?,
        insertionResult: Identification.InsertionResult?
    )

    suspend fun onIdentityPublished(alias: String?, tag: String?, priority: Int?, serverResponse: ServerResponse?)
}

/**
 * Gives the recorded actions: each emission is the whole list so far.
 */
internal interface DebugActionProvider {
    val debugActions: Flow<List<DebugAction>>
}
