/*
 * Wraps a function as an RxJava Consumer that delegates to EventSyncManagerRun1.lambda3.
 */
package com.welredor.android.engine

import io.reactivex.functions.Consumer

internal class EventSyncRunConsumer3(private val f0: (Any?) -> Any?) : Consumer<Any?> {
  override fun accept(value: Any?): Unit = EventSyncManagerRun1.lambda3(f0, value)
}
