package unnamed

/**
 * Wraps a resolver so every resolve call first waits on a gate.
 */
class SerializedContext(
    private val delegate: KeyedResolver
) : KeyedResolver {

    /**
     * Created per instance and never exposed outside it.
     */
    private val gate = Gate()

    // Suspends until the gate is open, then hands the call to the delegate.
    override suspend fun resolve(query: Surrogate): Delta? {
        gate.await()
        return delegate.resolve(query)
    }
}
