package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState
import io.reactivex.Observable

/**
 * Gives query states of any engine, each paired with the user they belong to.
 */
interface QueryStateProvider {
    fun getQueryStatesObservable(): Observable<Pair<String, Map<String, QueryState>>>
}
