package com.welredor.android.engine

import io.reactivex.functions.Function

public class `EventSyncManager$handleScriptChanges$1$$ExternalSyntheticLambda2`(
    @JvmField val `f$0`: Function1<Any?, Any?>
) : Function<Any?, Any?> {
    override fun apply(obj: Any?): Any? {
        // Adapts the wrapped function into an RxJava Function for the script change pipeline.
        return `EventSyncManager$handleScriptChanges$1`.`$r8$lambda$C1n_wsTEJ3PCQH3BEzF2vNh9EIg`(`f$0`, obj)
    }
}
