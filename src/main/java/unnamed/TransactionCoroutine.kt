@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.room.TransactionElement
import androidx.room.TransactionScope
import kotlinx.coroutines.CoroutineScope

// Adapts a plain block to a callback that receives a transaction handle it does not use.
internal fun <R> transactionBody(block: suspend () -> R): suspend (TransactionScope<R>) -> R = {
    block()
}

// Runs the block only when the scope's context carries a TransactionElement.
internal fun <R> transactionCoroutine(block: suspend () -> R): suspend CoroutineScope.() -> R = {
    if (coroutineContext[TransactionElement.Key] == null) {
        // Fails with IllegalStateException before the block runs, so it never executes outside a
        // transaction.
        error("Expected a TransactionElement in the CoroutineContext but none was found.")
    }
    block()
}
