package com.welredor.android.event

import com.welredor.android.engine.EngineScheduler
import com.welredor.android.engine.EventSyncEngine
import com.welredor.android.engine.EventSyncQueryStateProvider
import io.reactivex.Completable

/**
 * Feeds newly tracked events to the engine while subscribed, and marks them processed.
 */
interface EventProcessor {
    fun process(
        queryStateProvider: EventSyncQueryStateProvider,
        engineScheduler: EngineScheduler,
        engine: EventSyncEngine
    ): Completable
}
