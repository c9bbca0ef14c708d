/*
 * Starts from the store's current payload and runs every queued update against a shared body that
 * holds that payload. It then clears the queue and marks the body done under the lock. Finally it
 * returns the resulting payload, tagged with its hash and the store's counter.
 */
package unnamed

class SuspendingFlowCollector(
    val store: TaggedValueStore,
    val queue: UpdateQueue
) {
    suspend fun collect(): TaggedValue {
        val lock: SuspendLock = ObserverList()
        val done = BooleanHolder()
        val latest = ObjectRef()
        latest.value = (store.snapshot(true) as TaggedValue).payload
        val body = SuspendBody(lock, done, latest, store)
        val updates = queue.state as List<suspend (SuspendBody) -> Unit>?
        if (updates != null) {
            val iterator: Iterator<suspend (SuspendBody) -> Unit> = updates.iterator()
            while (iterator.hasNext()) {
                val update = iterator.next()
                update(body)
            }
        }
        // Clearing the queue after the loop means each queued update runs once per collect.
        queue.state = null
        lock.lock()
        try {
            done.value = true
        } finally {
            lock.unlock(null)
        }
        val payload = latest.value
        // A null payload is tagged with hash 0.
        val hash = payload?.hashCode() ?: 0
        val count = (store.counter().read() as Number).toInt()
        return TaggedValue(hash, count, payload)
    }
}
