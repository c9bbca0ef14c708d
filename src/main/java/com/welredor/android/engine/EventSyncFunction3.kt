/*
 * Wraps a Kotlin function as an RxJava Function; a null result throws NullPointerException.
 */
package com.welredor.android.engine

import io.reactivex.functions.Function

public class EventSyncFunction3(
    @JvmField val function: Function1<Any?, Any?>
) : Function<Any?, Any?> {
    override fun apply(obj: Any): Any {
        return function.invoke(obj)!!
    }
}
