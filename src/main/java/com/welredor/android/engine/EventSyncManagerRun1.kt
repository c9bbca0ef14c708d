package com.welredor.android.engine

/**
 * The bodies of the Rx adapters of EventSyncManager.run (EventSyncRunFunction0/1/4 and
 * EventSyncRunConsumer2/3): each applies the Kotlin lambda to the value. As Rx requires, a
 * mapper (lambda0/1/4) may not return null.
 */
internal object EventSyncManagerRun1 {
    @JvmStatic
    fun lambda0(f0: (Any?) -> Any?, value: Any?): Any =
        f0(value) ?: throw NullPointerException("The mapper returned a null value")

    @JvmStatic
    fun lambda1(f0: (Any?) -> Any?, value: Any?): Any =
        f0(value) ?: throw NullPointerException("The mapper returned a null value")

    @JvmStatic
    fun lambda2(f0: (Any?) -> Any?, value: Any?) {
        f0(value)
    }

    @JvmStatic
    fun lambda3(f0: (Any?) -> Any?, value: Any?) {
        f0(value)
    }

    @JvmStatic
    fun lambda4(f0: (Any?) -> Any?, value: Any?): Any =
        f0(value) ?: throw NullPointerException("The mapper returned a null value")
}
