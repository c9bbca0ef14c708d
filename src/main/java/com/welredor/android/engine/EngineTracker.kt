package com.welredor.android.engine

/**
 * Records each call made into an engine, by name with its serialized arguments, e.g. "init" with
 * the query states, environment and event history passed to it.
 */
interface EngineTracker {
    fun trackCall(name: String, arguments: Map<String, String>)
}
