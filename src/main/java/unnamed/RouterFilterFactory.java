/*
 * Singleton factory for the router filter type URL. Every config message maps to a holder around
 * the shared DEFAULT_CONFIG, so the message contents are ignored. Any override config gets a
 * holder carrying code 4 and a message that overrides are not allowed.
 */
package unnamed;

import com.google.protobuf.Message;

import java.util.concurrent.ScheduledExecutorService;

public enum RouterFilterFactory implements OverrideValidator, SessionFactory, TypeUrlProvider {
    INSTANCE;

    public static final RouterConfig DEFAULT_CONFIG = new RouterConfig();

    @Override
    public final String[] getTypeUrls() {
        return new String[]{"type.googleapis.com/envoy.extensions.filters.http.router.v3.Router"};
    }

    @Override
    public final DispatchHolder getConfig(Message message) {
        return new DispatchHolder(DEFAULT_CONFIG);
    }

    @Override
    public final DispatchHolder overrideConfig(Message message) {
        return new DispatchHolder(4, "Router Filter should not have override config");
    }

    @Override
    public final Session2 create(TextProvider metadataMap, TextProvider metadataMap2, ResolveRequest completionCallback, ScheduledExecutorService scheduledExecutorService) {
        return null;
    }
}
