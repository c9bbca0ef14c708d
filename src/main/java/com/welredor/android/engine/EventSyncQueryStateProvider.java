package com.welredor.android.engine;

import com.welredor.android.engine.model.QueryState;
import io.reactivex.Observable;
import java.util.Map;
import kotlin.Pair;

/**
 * Gives the query states of the event-sync engine, each paired with the user they belong to.
 */
public interface EventSyncQueryStateProvider {
    Observable<Pair<String, Map<String, QueryState.EventSyncQueryState>>> getQueryStatesObservable();
}
