/*
 * Bridges a Kotlin function into an RxJava Function; null results throw NullPointerException when
 * applied.
 */
package com.welredor.android.engine

import io.reactivex.functions.Function

public class ScriptChangesFunction3(
    @JvmField val function: Function1<Any?, Any?>
) : Function<Any?, Any?> {
    override fun apply(obj: Any): Any {
        return function.invoke(obj)!!
    }
}
