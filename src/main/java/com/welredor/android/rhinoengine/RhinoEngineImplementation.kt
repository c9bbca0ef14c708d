/*
 * Each operation turns its Kotlin arguments into JSON text with Moshi and splices that text into a
 * call expression such as process_events([...]). It evaluates the expression in the scope that
 * create built, between enterContext and an exit in finally. Results come back through toKotlin as
 * lists, maps, strings and numbers, and some are turned back into JSON text with org.json. scope
 * is the shared state: it is null until create succeeds and again after close, and script calls
 * then throw, except three methods that return null. setCallbacks may run before or after create.
 */
package com.welredor.android.rhinoengine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.welredor.android.engine.EngineImplementation
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.QueryState
import org.json.JSONArray
import org.json.JSONObject
import org.mozilla.javascript.BaseFunction
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined

/**
 * The segment script in a Rhino JavaScript engine, run interpreted. The script's global functions
 * are called with JSON arguments (init, process_events, update_environment, query_ids, ...), and it
 * reports through the global functions on_errors and on_state_change, which reach the callbacks.
 * Every call must come from the engine scheduler's thread.
 */
open class RhinoEngineImplementation(moshi: Moshi) : EngineImplementation {
    private val contextFactory = ContextFactory()
    /**
     * Set only after the script has run without throwing, so a failing create leaves the previous
     * scope in place.
     */
    private var scope: ScriptableObject? = null
    /**
     * Replaced by setCallbacks; the functions registered in create read these fields on each call,
     * so replacing them after create still takes effect.
     */
    private var onErrors: (String) -> Unit = {}
    private var onStateChange: (String) -> Unit = {}

    private val environmentAdapter: JsonAdapter<Environment> by lazy { moshi.adapter(Environment::class.java) }
    private val eventsAdapter: JsonAdapter<List<Event>> by lazy {
        moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java))
    }
    private val statesAdapter: JsonAdapter<Map<String, QueryState.StateSyncQueryState>> by lazy {
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, QueryState.StateSyncQueryState::class.java)
        )
    }

    /** Rhino's optimization level: -1 interprets the script. */
    protected open val optimizationLevel: Int = -1

    /**
     * Anything but a list gives an empty set, and entries that are not strings are dropped; for
     * example, ["a", 1, "a"] gives {"a"}. With no script loaded, this throws.
     */
    override val queryIds: Set<String>
        get() = (evaluate("query_ids()") as? List<*>)?.filterIsInstance<String>()?.toSet() ?: emptySet()

    override fun setCallbacks(onErrors: (String) -> Unit, onStateChange: (String) -> Unit) {
        this.onErrors = onErrors
        this.onStateChange = onStateChange
    }

    override fun evaluate(script: String): Any? = withContext { cx, scope ->
        toKotlin(cx.evaluateString(scope, script, "evaluate", 1, null))
    }

    override fun create(script: String) {
        val cx = contextFactory.enterContext()
        try {
            cx.optimizationLevel = optimizationLevel
            cx.languageVersion = Context.VERSION_ES6
            val newScope = cx.initStandardObjects()
            // Both functions are put into the scope before the script runs, so the script's
            // top-level code can already call them.
            ScriptableObject.putProperty(newScope, "on_errors", Callback { onErrors(it) })
            ScriptableObject.putProperty(newScope, "on_state_change", Callback { onStateChange(it) })
            cx.evaluateString(newScope, script, "script", 1, null)
            scope = newScope
        } finally {
            Context.exit()
        }
    }

    override fun init(environment: Environment, externalQueryStates: String) {
        // An empty externalQueryStates becomes {} so that the call stays valid JavaScript; for
        // example, Environment(session = "s1") gives init({"session":"s1"},{}).
        call("init", environmentAdapter.toJson(environment), externalQueryStates.ifEmpty { "{}" })
    }

    override fun processEvents(events: List<Event>) {
        call("process_events", eventsAdapter.toJson(events))
    }

    override fun updateEnvironment(environment: Environment) {
        call("update_environment", environmentAdapter.toJson(environment))
    }

    override fun setEventsCache(events: List<Event>) {
        call("set_events_cache", eventsAdapter.toJson(events))
    }

    override fun updateInternalState(internal: Map<String, QueryState.StateSyncQueryState>) {
        call("update_internal_state", statesAdapter.toJson(internal))
    }

    /**
     * Returns null instead of throwing when no script is loaded, and also when the script returns
     * null or undefined.
     */
    override fun updateExternalState(externalState: String): String? =
        if (scope == null) null else call("update_external_state", externalState.ifEmpty { "{}" })?.let(::toJson)

    override fun calculateDelta(
        queryState: Map<String, QueryState.StateSyncQueryState>,
        lastSentState: Map<String, QueryState.StateSyncQueryState>
    ): String? =
        if (scope == null) null
        else call("calculate_delta", statesAdapter.toJson(queryState), statesAdapter.toJson(lastSentState))?.let(::toJson)

    override fun migrateDirect(legacyState: Map<String, QueryState.StateSyncQueryState>) {
        call("migrate_direct", statesAdapter.toJson(legacyState))
    }

    override fun migrateViaCache(environment: Environment) {
        call("migrate_via_cache", environmentAdapter.toJson(environment))
    }

    /** The script answers [queryStates, externalState]. */
    override fun mergeMigratedStates(): Pair<String, String>? {
        if (scope == null) return null
        // A result that is not an array, such as undefined, gives null, and so does an array with
        // fewer than two entries; entries after the second are ignored.
        val result = call("merge_migrated_states") as? List<*> ?: return null
        if (result.size < 2) return null
        // For example, [{"q":{}}, {}] gives the pair ({"q":{}}, {}); a string entry is taken as
        // JSON text and passed on unchanged.
        return toJson(result[0]) to toJson(result[1])
    }

    override fun close() {
        // After this, calls through withContext throw and the three nullable methods return null
        // until create runs again; the callbacks stay set.
        scope = null
    }

    /** Calls the script's global function with the JSON arguments, parsed in the script. */
    private fun call(function: String, vararg jsonArguments: String): Any? =
        evaluate("$function(${jsonArguments.joinToString(",")})")

    private fun <T> withContext(block: (Context, Scriptable) -> T): T {
        // The scope is checked before a Context is entered, so this error leaves no Context
        // entered on the thread.
        val current = scope ?: error("Engine has no script loaded")
        val cx = contextFactory.enterContext()
        try {
            cx.optimizationLevel = optimizationLevel
            cx.languageVersion = Context.VERSION_ES6
            return block(cx, current)
        } finally {
            Context.exit()
        }
    }

    /** JavaScript values as Kotlin ones: arrays to lists, objects to maps, undefined to null. */
    private fun toKotlin(value: Any?): Any? = when (value) {
        // NativeArray and NativeObject are converted recursively and object keys become strings;
        // other values, such as numbers and booleans, pass through unchanged.
        null, is Undefined -> null
        is NativeArray -> value.map { toKotlin(it) }
        is NativeObject -> value.entries.associate { (k, v) -> k.toString() to toKotlin(v) }
        is CharSequence -> value.toString()
        else -> value
    }

    /**
     * A String is taken to be JSON already and is returned unquoted; numbers and booleans use
     * toString, so true gives true.
     */
    private fun toJson(value: Any?): String = when (value) {
        null -> "null"
        is String -> value
        is Map<*, *> -> JSONObject(value).toString()
        is List<*> -> JSONArray(value).toString()
        else -> value.toString()
    }

    /** A global function of the script that hands its first argument, as text, to the callback. */
    private class Callback(private val target: (String) -> Unit) : BaseFunction() {
        override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable?, args: Array<out Any?>): Any {
            // Only the first argument is used, turned into text by JavaScript's string conversion,
            // so an object arrives as [object Object] unless the script passes JSON text; with no
            // argument, the callback gets an empty string.
            target(if (args.isEmpty()) "" else Context.toString(args[0]))
            return Context.getUndefinedValue()
        }
    }
}
