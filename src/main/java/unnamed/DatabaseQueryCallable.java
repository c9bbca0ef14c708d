/*
 * A Callable that queries the host's LocalStore for one app id, origin and name. Before the query
 * it prepares the CoreService and checks that its store is ready.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DatabaseQueryCallable implements Callable {
    public final String appId;
    public final String origin;
    public final String name;
    public final ServiceHost host;

    public DatabaseQueryCallable(ServiceHost host, String appId, String origin, String name) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.host = host;
    }

    @Override
    public final Object call() {
        CoreService core = this.host.core;
        // The store is read from core only after prepare has run, and ensureReady checks it before
        // store.query is called.
        core.prepare();
        LocalStore store = core.store;
        CoreService.ensureReady(store);
        String origin = this.origin;
        String name = this.name;
        return store.query(this.appId, origin, name);
    }
}
