/*
 * Runs one of three suspend tasks chosen by kind, casting target, argument and value to the types
 * each branch needs. Kind 0 collects flow.d with a new xo1 collector. Kind 1 returns the stored
 * entry for argument, or value when no entry is found. Any other kind logs a message and then
 * calls nfh.a.
 */
package unnamed

import ads_mobile_sdk.f11

class SignalCollectionSuspend(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
    private var value: Any?
) {

    suspend fun run(): Any? {
        when (kind) {
            0 -> {
            val flow = target as zo1
            flow.d.collect(xo1(v6c(), value as zy2, flow, argument as cn5))
            return Unit
        }
            1 -> {
            val data = (target as PreferenceStore).c.data
                    val prefs = wgi.h(data) as gt9?
                    // Stored value for the key, otherwise the given default
                    if (prefs != null) {
                        val stored = prefs.c(argument as mbb)
                        if (stored != null) {
                            return stored
                        }
                    }
                    return value
                }
            else -> {
            val logger = f11.a;
                        CustomTabsHost.log("Invoking function [onSignalCollectionStarted] asynchronously on listener [", (value as String), "]", null);
                        (target as nfh).a((argument as zw0))
                    }
        }
        // Only the else branch reaches this line, because kinds 0 and 1 return inside their own
        // branches.
        return Unit
    }
}
