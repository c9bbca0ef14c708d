/*
 * Collects debug actions from the recorder callbacks and stamps each with the time from the
 * injected clock. Each action is appended to an in-memory list, and a copy of the whole list is
 * sent through a channel. That channel is exposed as a flow that logs every snapshot it emits.
 */
package com.welredor.android.debug

import android.util.Log
import java.util.Date
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

internal class DebugActionImpl(
    isOverlay: Boolean,
    private val currentTimeFunc: () -> Long
) : DebugActionRecorder, DebugActionProvider {
    companion object {
        val TAG: String = DebugActionImpl::class.java.simpleName
    }

    private val actions = mutableListOf<DebugAction>()
    /**
     * DROP_OLDEST means send never suspends. Overlay mode buffers up to 500 snapshots. Otherwise
     * the default rendezvous capacity combined with DROP_OLDEST keeps only the newest snapshot,
     * much like a conflated channel.
     */
    private val debugActionsChannel: Channel<List<DebugAction>> = if (isOverlay) {
        Channel(500, BufferOverflow.DROP_OLDEST)
    } else {
        Channel(onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    override val debugActions: Flow<List<DebugAction>>

    init {
        // receiveAsFlow hands each snapshot to a single collector, so several collectors split the
        // snapshots between them rather than each seeing all of them.
        debugActions = debugActionsChannel.receiveAsFlow().onEach {
            Log.v(TAG, "Emitting actions list:\n${it.toList().joinToString("\n")}")
        }
    }

    override suspend fun onAdRequestTargeted(provider: String?, cohortsAttached: List<String>?) {
        push(Targeting(provider, cohortsAttached, Date(currentTimeFunc())))
    }

    override suspend fun onCohortsUpdated(currentCohorts: List<String>?) {
        push(CohortUpdate(currentCohorts, Date(currentTimeFunc())))
    }

    override suspend fun onEventsPublished(events: List<EventPublished>?) {
        // A null list throws NullPointerException before anything is pushed. Each event is pushed
        // separately, so a batch of three events produces three snapshots.
        events!!.forEach {
            Log.v(TAG, "Published event: $it")
            push(it)
        }
    }

    override suspend fun onEventsTracked(events: List<EventTracked>?) {
        events!!.forEach {
            Log.v(TAG, "Tracked event: $it")
            push(it)
        }
    }

    override suspend fun onIdentification(
        alias: String?,
        tag: String?,
        priority: Int?,
        expiry: Date?,
        insertionResult: Identification.InsertionResult?
    ) {
        push(
            Identification(
                tag,
                alias,
                expiry,
                priority,
                Date(currentTimeFunc()),
                insertionResult
            )
        )
    }

    override suspend fun onIdentityPublished(
        alias: String?,
        tag: String?,
        priority: Int?,
        serverResponse: ServerResponse?
    ) {
        push(
            IdentificationPublished(
                tag,
                alias,
                priority,
                Date(currentTimeFunc()),
                serverResponse
            )
        )
    }

    // Records the action and sends a snapshot of all recorded actions
    private suspend fun push(action: DebugAction) {
        actions.add(action)
        // Sending a copy keeps later additions out of snapshots already sent. For example, three
        // pushes emit lists of size 1, 2 and 3.
        debugActionsChannel.send(actions.toList())
    }
}
