/*
 * Bundles a store, a cache, a state API and a ConfigStore2 scheduler with an RxJava PublishSubject
 * created new for each holder. A PublishSubject passes on only the items emitted after a
 * subscriber joins.
 */
package unnamed;

import com.welredor.android.state.api.QueryStateApi;

public final class QueryStateHolder {
    public final QueryStateApi stateApi;
    public final QueryCache cache;
    public final ConfigStore2 scheduler;
    public final io.reactivex.subjects.PublishSubject subject;
    public final ValueHolder store;

    public QueryStateHolder(ValueHolder store, QueryCache cache, QueryStateApi stateApi, ConfigStore2 scheduler) {
        this.store = store;
        this.cache = cache;
        this.stateApi = stateApi;
        this.scheduler = scheduler;
        this.subject = io.reactivex.subjects.PublishSubject.create();
    }
}
