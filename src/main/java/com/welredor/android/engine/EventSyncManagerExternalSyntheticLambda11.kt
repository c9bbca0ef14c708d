package com.welredor.android.engine

import io.reactivex.functions.Consumer

public class `EventSyncManager$$ExternalSyntheticLambda11`(
    @JvmField val `f$0`: Function1<Any?, Any?>
) : Consumer<Any?> {
    override fun accept(obj: Any?) {
        // Forwards f$0 and each emitted value to the static EventSyncManager helper, as an RxJava
        // Consumer.
        `f$0`.invoke(obj)
    }
}
