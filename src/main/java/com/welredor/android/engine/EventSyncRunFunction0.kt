/*
 * Wraps a function as an RxJava Function that delegates to EventSyncManagerRun1.lambda0.
 */
package com.welredor.android.engine

import io.reactivex.functions.Function

internal class EventSyncRunFunction0(private val f0: (Any?) -> Any?) : Function<Any?, Any?> {
  override fun apply(value: Any): Any = EventSyncManagerRun1.lambda0(f0, value)
}
