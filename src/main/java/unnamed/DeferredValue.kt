/*
 * Delegates every DeferredFlow operation to one SuspendInvoker1, passing itself plus the
 * collector, or code 1 for close, or code 2 for value.
 */
package unnamed

internal class DeferredValue<T>(
    private val invoker: SuspendInvoker1,
) : DeferredFlow<T> {

    override suspend fun fetchValue(sp: ValueCollector<T>) {
        invoker.callSuspend(
            this,
            sp,
        )
    }

    override fun close() {
        invoker.call(
            this,
            1,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override val value: T? get() = invoker.call(this, 2) as T?
}
