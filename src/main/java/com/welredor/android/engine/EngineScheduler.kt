package com.welredor.android.engine

import io.reactivex.Scheduler

/**
 * Gives the scheduler that every call into an engine must run on.
 */
interface EngineScheduler {
    fun engineScheduler(): Scheduler
}
