package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Runs an engine while subscribed to run() and publishes its query states per user.
 */
internal interface EngineManager {
    val queryStatesObservable: Observable<Pair<String, Map<String, QueryState>>>

    fun run(): Completable
}
