package com.welredor.android.engine

import io.reactivex.Scheduler

/**
 * Creates engine instances and gives the scheduler that all calls into them must run on.
 */
interface EngineImplementationFactory {
    /**
     * optimisedChance is the percentage of creations that should get the optimised engine; 0 always
     * gives the standard one.
     */
    fun create(optimisedChance: Int): EngineImplementation

    fun scheduler(): Scheduler

    /**
     * The tracker of engine calls, or null when calls are not tracked.
     */
    fun getEngineTracker(): EngineTracker?
}
