package com.welredor.android.engine

import io.reactivex.functions.Function

public class `EventSyncManager$$ExternalSyntheticLambda7`(
    @JvmField val `f$0`: Function1<Any?, Any?>
) : Function<Any?, Any?> {
    override fun apply(obj: Any): Any {
        // Lets the wrapped Kotlin function act as an RxJava Function step.
        return `f$0`.invoke(obj)!!
    }
}
