package com.welredor.android.engine

/**
 * The verbose message logged once the event sync engine is created.
 */
internal object EventSyncRunLogMessage : () -> String {
    override fun invoke(): String = "Event sync engine created"
}

/**
 * The verbose message logged once the event sync engine has its inputs and is initialised.
 */
internal object EventSyncRunLogTupleMessage : () -> String {
    override fun invoke(): String = "Event sync engine initialised"
}
