package com.welredor.android.event

/**
 * The current user and the session that user is in.
 */
data class UserIdAndSessionId(
    val userId: String,
    val sessionId: String,
)
