package com.welredor.android.engine

import io.reactivex.functions.Consumer

public class EventSyncConsumer4(
    @JvmField val function: Function1<Any?, Any?>
) : Consumer<Any?> {
    override fun accept(obj: Any?) {
        // Forwards function and each emitted value to the static EventSyncManager helper, as an RxJava
        // Consumer.
        function.invoke(obj)
    }
}
