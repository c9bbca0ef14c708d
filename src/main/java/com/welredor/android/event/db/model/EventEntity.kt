package com.welredor.android.event.db.model

import com.welredor.android.engine.model.Event
import java.util.Date

/**
 * A tracked event as stored in the events table. userId is null until the event is assigned to a
 * user; welredorId is "UNPUBLISHED" until the server has accepted the event.
 */
data class EventEntity(
    val id: Long,
    val userId: String?,
    val name: String,
    val time: Date,
    val sessionId: String?,
    val visitId: String?,
    val segments: List<String>?,
    val properties: Map<String, Any?>,
    val welredorId: String?,
)

/**
 * The stored event as the engine receives it; the visit is the engine's view.
 */
fun EventEntity.mapToEvent(): Event = Event(
    name = name,
    properties = properties,
    time = time,
    sessionId = sessionId,
    viewId = visitId,
)
