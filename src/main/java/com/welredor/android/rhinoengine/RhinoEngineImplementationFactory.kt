package com.welredor.android.rhinoengine

import com.squareup.moshi.Moshi
import com.welredor.android.engine.EngineImplementation
import com.welredor.android.engine.EngineImplementationFactory
import com.welredor.android.engine.EngineTracker
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import kotlin.random.Random

/**
 * Makes Rhino engines: the optimised one for optimisedChance percent of creations, the
 * interpreted one otherwise. Every engine call runs on one thread of its own.
 */
class RhinoEngineImplementationFactory(
    private val moshi: Moshi,
    private val engineTracker: EngineTracker? = null
) : EngineImplementationFactory {
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    override fun create(optimisedChance: Int): EngineImplementation =
        if (optimisedChance > 0 && Random.nextInt(100) < optimisedChance) {
            OptimisedRhinoEngineImplementation(moshi)
        } else {
            RhinoEngineImplementation(moshi)
        }

    override fun scheduler(): Scheduler = scheduler

    override fun getEngineTracker(): EngineTracker? = engineTracker
}
