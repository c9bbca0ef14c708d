package com.welredor.android.engine

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

internal class `EventSyncManager$$ExternalSyntheticLambda4`(
    @JvmField val `f$0`: EventSyncManager
) : ObservableTransformer<Any?, Any?> {
    override fun apply(observable: Observable<Any?>): ObservableSource<Any?> {
        // Applies the manager's own transformation to an upstream Observable, so it can be used
        // with compose.
        return `f$0`.initializeEngine().apply(observable as Observable<EventSyncEngine>) as ObservableSource<Any?>
    }
}
