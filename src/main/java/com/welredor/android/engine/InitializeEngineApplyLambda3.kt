/*
 * Adapts a one-argument Kotlin function to RxJava's Function interface, returning the function's
 * result directly.
 */
package com.welredor.android.engine

import io.reactivex.functions.Function

public class InitializeEngineApplyLambda3(
    private val function: Function1<Any, Any>
) : Function<Any, Any> {
    override fun apply(value: Any): Any = function.invoke(value)
}
