package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

/**
 * [Density] that forwards to [delegate] and keeps two flags guarded by a lock.
 */
internal class LockedDensity(private val delegate: Density) : Density by delegate {
    private val mutex = Mutex()

    internal var isPending = false

    internal var isLocked = false

    /**
     * Acquires the lock, keeping it held, and clears both flags.
     */
    suspend fun awaitLock() {
        mutex.lock()
        // Flags are cleared only once the lock is held.
        isPending = false
        isLocked = false
    }

    /**
     * Waits for the lock to be released unless one of the flags is already set.
     *
     * @return the pending flag
     */
    suspend fun awaitIdle(): Boolean {
        if (!isPending && !isLocked) {
            // Lock then unlock only waits for the current holder to release; nothing stays held.
            mutex.lock()
            mutex.unlock(null)
        }

        return isPending
    }
}
