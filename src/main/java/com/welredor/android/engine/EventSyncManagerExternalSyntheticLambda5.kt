package com.welredor.android.engine

import io.reactivex.functions.Consumer

public class `EventSyncManager$$ExternalSyntheticLambda5`(
    @JvmField val `f$0`: Function1<Any?, Any?>
) : Consumer<Any?> {
    override fun accept(obj: Any?) {
        // Forwards f$0 and each value to the EventSyncManager helper, for subscribe or doOnNext.
        `f$0`.invoke(obj)
    }
}
