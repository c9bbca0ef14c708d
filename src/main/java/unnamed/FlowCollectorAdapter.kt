/*
 * Routes close and emit through the invoker and casts each result to InvocationResult. close
 * passes 1 and an empty argument array.
 */
package unnamed

class FlowCollectorAdapter(
    val invoker: SuspendInvoker
) : ClosableCollector {

    override fun close() {
        invoker.call(this, 1, arrayOf()) as InvocationResult
    }

    override suspend fun emit(value: Any?): InvocationResult =
        invoker.callSuspend(this, arrayOf(value)) as InvocationResult

}
