/*
 * Stand-in for the entry class of the Welredor audience SDK (com.welredor.android.Welredor). The tree holds
 * parts of the SDK's internals under src/main/java/com/welredor, but not this class nor the dependency graph
 * behind it (configuration download, cohort engine, event upload), and no registry serves the SDK. It keeps a
 * user id persisted on the device, a session id for each instance, a view id for each tracked page, the page
 * views and the last GAM targeting in memory; it sends nothing, so no cohorts arrive (activations stay empty).
 */
package com.welredor.android

import android.content.Context
import android.net.Uri
import android.util.Log
import com.welredor.android.logging.Logger
import java.io.Closeable
import java.util.UUID

class Welredor(context: Context, workspaceId: UUID, apiKey: UUID) : Closeable {

    private val workspace: String = workspaceId.toString()

    private val key: String = apiKey.toString()

    private val userId: String

    private val session: String = UUID.randomUUID().toString()

    private var currentView: String? = null

    private var targeting: List<String> = emptyList()

    /** Page views tracked by this instance, oldest first. */
    val trackedPages: MutableList<PageTracker> = ArrayList()

    var isClosed: Boolean = false
        private set

    init {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        // The user id is created once per device and workspace and reused by later instances.
        val stored = preferences.getString(KEY_USER_ID + workspace, null)
        userId = stored ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY_USER_ID + workspace, it).apply()
        }
    }

    /** Cohort activations by activation type (e.g. "dfp"); none without the SDK's engine. */
    val currentActivations: Map<String, List<String>>
        get() = emptyMap()

    /** Segments for ad server targeting (the "dfp" activations). */
    fun callGetQuiteClassifiedSegments(): List<String> = currentActivations["dfp"] ?: emptyList()

    /** Contextual cohorts for ad server targeting (the "dfp_contextual" activations). */
    val contextualSegments: List<String>
        get() = currentActivations["dfp_contextual"] ?: emptyList()

    /** Runs a public call of the SDK (apiName: its unnamed.ApiName); the SDK's call metrics are not kept. */
    fun <T> trackApiCall(apiName: Enum<*>, block: () -> T): T = block()

    fun logger(): Logger = logger

    fun currentUserId(): String = userId

    fun workspaceId(): String = workspace

    fun sessionId(): String? = if (isClosed) null else session

    fun viewId(): String? = currentView

    fun recordGamTargeting(targeting: List<String>) {
        this.targeting = ArrayList(targeting)
    }

    /**
     * Starts a page view with a new view id. The returned tracker ends it on close(). After close() of this
     * instance the page view is returned already closed.
     */
    fun trackPage(eventProperties: EventProperties?, title: String?, url: Uri?, referrer: Uri?): PageTracker {
        val viewId = UUID.randomUUID().toString()
        currentView = viewId
        val tracker = PageTracker(viewId, eventProperties, title, url, referrer)
        if (isClosed) {
            tracker.close()
        } else {
            synchronized(trackedPages) { trackedPages.add(tracker) }
        }
        return tracker
    }

    override fun close() {
        if (isClosed) {
            return
        }
        isClosed = true
        synchronized(trackedPages) {
            for (tracker in trackedPages) {
                tracker.close()
            }
        }
        currentView = null
    }

    private val logger = object : Logger {
        override fun d(throwable: Throwable?, message: () -> String) {
            Log.d(TAG, message(), throwable)
        }

        override fun v(throwable: Throwable?, message: () -> String) {
            Log.v(TAG, message(), throwable)
        }
    }

    private companion object {
        const val TAG = "Welredor"

        const val PREFERENCES = "welredor_sdk"
        const val KEY_USER_ID = "user_id_"
    }
}
