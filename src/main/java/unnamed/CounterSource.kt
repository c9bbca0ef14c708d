/*
 * Hands out rising integer ids from a shared atomic counter and runs actions under one mutex,
 * either waiting for it in withMutex or only trying it once in withLock.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class CounterSource : AsyncArray {

    private val mutex = AsyncMutex()
    private val counter = AtomicInt(3)
    override val coroutineContext: NotificationStream = FreezableCoroutineContext(1, SingleThreaded(2, null))

    // Runs the action telling it whether the lock could be taken without waiting
    override suspend fun <T> withLock(action: suspend (Boolean) -> T): T {
        val locked = mutex.tryLock()
        try {
            return action(locked)
        } finally {
            // Unlock only when tryLock succeeded, so this call never releases a lock another
            // caller holds.
            if (locked) {
                mutex.unlock(null)
            }
        }
    }

    override suspend fun currentCount(): Int {
        return (counter.value as AtomicInteger).get()
    }

    override suspend fun <T> withMutex(action: suspend () -> T): T {
        mutex.lock()
        try {
            return action()
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun nextId(): Int {
        // incrementAndGet returns the new value, so a counter at 5 yields id 6.
        return (counter.value as AtomicInteger).incrementAndGet()
    }
}
