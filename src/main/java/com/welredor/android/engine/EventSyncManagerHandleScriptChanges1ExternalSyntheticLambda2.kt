package com.welredor.android.engine

import io.reactivex.functions.Function

public class `EventSyncManager$handleScriptChanges$1$$ExternalSyntheticLambda2`(
    @JvmField val `f$0`: Function1<Any?, Any?>
) : Function<Any?, Any?> {
    override fun apply(obj: Any): Any {
        // Adapts the wrapped function into an RxJava Function for the script change pipeline.
        return `f$0`.invoke(obj)!!
    }
}
