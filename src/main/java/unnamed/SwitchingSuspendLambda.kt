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
) : suspend (Any?) -> Any? {

    /**
     * The kind comes last in this constructor's arguments and is moved to the front.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * Leaves the first captured value null, so it only suits kinds that do not read it.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, null, second, third, fourth)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            1 -> {
                withContext(
                    Dispatchers.IO,
                    BatchIoTask(first as List<*>, second as ResultsTeamDTO, third as String, fourth as AgendaFragment, null)
                )
                Unit
            }
            else -> {
                val scope = receiver as CoroutineScope
                val result = (second as SuspendingAction).execute()
                val onSuccess = third as SuccessHandler
                val onFailure = fourth as FailureHandler
                // A Result is either success or failure, so exactly one handler is launched on
                // Main.
                if (result.isSuccess) {
                    scope.launch(Dispatchers.Main, block = MainThreadSuccessTask(onSuccess, null, 0))
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    scope.launch(Dispatchers.Main, block = MainThreadFailureTask(onFailure, error, null, 0))
                }
                Unit
            }
        }
    }
}
