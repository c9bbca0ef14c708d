package com.welredor.android.engine

import io.reactivex.functions.Consumer

public class EventSyncConsumer2(
    @JvmField val function: Function1<Any?, Any?>
) : Consumer<Any?> {
    override fun accept(obj: Any?) {
        // Forwards function and each value to the EventSyncManager helper, for subscribe or doOnNext.
        function.invoke(obj)
    }
}
