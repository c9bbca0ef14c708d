package com.welredor.android.engine

import io.reactivex.functions.Function

public class `EventSyncManager$$ExternalSyntheticLambda3`(
    @JvmField val `f$0`: Function1<Any?, Any?>
) : Function<Any?, Any?> {
    override fun apply(obj: Any): Any {
        // Lets the wrapped Kotlin function be used as an RxJava Function.
        return `f$0`.invoke(obj)!!
    }
}
