/*
 * Runs a batch I/O task as a suspend lambda that captures four values. Every value of kind takes
 * the single else branch. That branch casts the captured values to a list, a ResultsTeamDTO, a
 * string and an AgendaFragment, and runs a BatchIoTask built from them on Dispatchers.IO,
 * suspending until it finishes.
 */
package unnamed

import android.content.Context
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several call sites; [kind] selects the body that runs
 * with the captured values.
 */
class SwitchingSuspendLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The completion continuation is not stored; only the four values and kind are kept.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind, first, second, third, fourth)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: CoroutineScope) {
        return when (kind) {
            else -> {
                // If any captured value has a different type than expected, the cast throws
                // ClassCastException before the switch to the IO dispatcher.
                withContext(
                    Dispatchers.IO,
                    BatchIoTask(first as List<*>, second as ResultsTeamDTO, third as String, fourth as AgendaFragment, null)
                )
                Unit
            }
        }
    }
}
