package unnamed

/**
 * Outcome of [TimeoutListenerRegistry.awaitResult]: COMPLETED when every registered ticker was
 * released before the timeout, TIMED_OUT otherwise.
 */
enum class AwaitStatus {
    COMPLETED,
    TIMED_OUT
}
