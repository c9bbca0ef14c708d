/*
 * Adapts a one-argument Kotlin function to RxJava's Consumer interface, discarding whatever the
 * function returns.
 */
package com.welredor.android.engine

import io.reactivex.functions.Consumer

public class InitializeEngineAcceptLambda0(
    private val function: Function1<Any, Any?>
) : Consumer<Any> {
    override fun accept(value: Any) {
        function.invoke(value)
    }
}
