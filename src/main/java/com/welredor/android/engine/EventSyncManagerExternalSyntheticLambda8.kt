package com.welredor.android.engine

import io.reactivex.functions.Consumer

public class `EventSyncManager$$ExternalSyntheticLambda8`(
    @JvmField val `f$0`: Function1<Any?, Any?>
) : Consumer<Any?> {
    override fun accept(obj: Any?) {
        // Forwards f$0 and each value to the EventSyncManager helper, as a Consumer.
        `f$0`.invoke(obj)
    }
}
