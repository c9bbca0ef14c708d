/*
 * Wraps an already-built RhinoEventSyncEngine in a Single that emits it at once, so it serves as
 * an EventSyncEngine source.
 */
package com.welredor.android.engine

import com.welredor.android.rhinoengine.RhinoEventSyncEngine
import io.reactivex.Single
import io.reactivex.SingleSource

internal object `EventSyncManager$createEngine$2` : Function1<RhinoEventSyncEngine, SingleSource<out EventSyncEngine>> {

    override fun invoke(it: RhinoEventSyncEngine) = Single.just(it)
}
