/*
 * Stateless singleton, so one shared instance serves every caller.
 */
package com.welredor.android.engine

/**
 * Closes the given engine
 */
internal object EventSyncManagerCreateEngine3 : Function1<EventSyncEngine, Unit> {

    override fun invoke(p0: EventSyncEngine) {
        p0.close()
    }
}
