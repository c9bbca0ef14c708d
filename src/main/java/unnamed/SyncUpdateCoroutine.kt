/*
 * Coroutine body that runs one update: it passes index, a fresh UpdateStep for item, and the
 * owner's state to the owner's runner; the scope is unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class SyncUpdateCoroutine(
    @JvmField val owner: UpdateCoordinator,
    @JvmField val index: Int,
    @JvmField val item: UpdateItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val runner = owner.runner as UpdateRunner
        val state = owner.state as UpdateState
        runner.runUpdate(index, UpdateStep(owner, item, null), state)
    }
}
