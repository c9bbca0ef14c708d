/*
 * A Callable bound to one EventSyncManager; each call forwards to the manager's static helper and
 * returns its result unchanged.
 */
package com.welredor.android.engine

import java.util.concurrent.Callable

public class `EventSyncManager$$ExternalSyntheticLambda9`(
    @JvmField val `f$0`: EventSyncManager
) : Callable<Any?> {
    override fun call(): Any? {
        return EventSyncManager.`$r8$lambda$_IcwL0bE1rXlWvEaL8ltTBI_hOc`(`f$0`)
    }
}
