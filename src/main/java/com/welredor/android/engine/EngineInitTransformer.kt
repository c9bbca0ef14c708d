/*
 * Adapts the transformer from manager.initializeEngine() to an untyped stream by casting the
 * incoming Observable to EventSyncEngine elements.
 */
package com.welredor.android.engine

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

internal class EngineInitTransformer(
    @JvmField val manager: EventSyncManager
) : ObservableTransformer<Any?, Any?> {
    override fun apply(observable: Observable<Any?>): ObservableSource<Any?> {
        return manager.initializeEngine().apply(observable as Observable<EventSyncEngine>) as ObservableSource<Any?>
    }
}
