package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Ejecuta el bloque una y otra vez mientras el contexto siga activo.
 * Una cancelación solo se propaga cuando el contexto ya no está activo.
 */
class RetryOnCancelCoroutine constructor(val job: CoroutineContext, private val block: suspend (RetryScope) -> Unit) {

    /**
     * Cancellation while the context is still active counts as a failed attempt; it is rethrown
     * only once the context is inactive.
     */
    suspend operator fun invoke(scope: RetryScope) {
        while (job.isActive()) {
            try {
                block(scope)
                scope.awaitNextAttempt()
            } catch (e: CancellationException) {
                if (!job.isActive()) throw e
                scope.awaitNextAttempt()
            }
        }
    }
}
