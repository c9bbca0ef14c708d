/*
 * Removes the migrated preference keys, or every key when keysToMigrate is null, and commits
 * synchronously, throwing IOException if the commit fails. If the store is then empty, its legacy
 * file is deleted, and the key set is cleared afterwards.
 */
package unnamed

import java.io.IOException

internal suspend fun MigrateData.clearMigratedKeys() {
    val prefs = lazyPreferences.value
    prefs.edit().apply {
        if (keysToMigrate == null) {
            clear()
        } else {
            keysToMigrate?.forEach {
                remove(it)
            }
        }
    }.also {
        if (!it.commit()) {
            throw IOException("Unable to delete migrated keys from SharedPreferences.")
        }
        if (lazyPreferences.value.all.isEmpty()) {
            deleteSharedPreferences(context, legacyPrefsFileName)
        }
        keysToMigrate?.clear()
    }
}

/**
 * Suspending lambda that only runs [block].
 */
internal fun wrapBlock(block: suspend () -> Any?): suspend () -> Any? = { block() }
