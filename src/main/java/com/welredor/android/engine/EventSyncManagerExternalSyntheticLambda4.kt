package com.welredor.android.engine

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

public class `EventSyncManager$$ExternalSyntheticLambda4`(
    @JvmField val `f$0`: EventSyncManager
) : ObservableTransformer<Any?, Any?> {
    override fun apply(observable: Observable<Any?>): ObservableSource<Any?> {
        // Applies the manager's own transformation to an upstream Observable, so it can be used
        // with compose.
        return EventSyncManager.`$r8$lambda$fe54dmWE6V2EHbh8JF7Oubpbfuc`(`f$0`, observable)
    }
}
