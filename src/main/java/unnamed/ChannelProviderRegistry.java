package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Registry of the channel transports (grpc's ManagedChannelRegistry, for this copy's
 * ChannelProvider): the default registry holds the providers found through ServiceLoader that are
 * available, highest priority first (grpc sorts with reverseOrder of priority). The list is read
 * under the registry's lock.
 */
public final class ChannelProviderRegistry {
    private static ChannelProviderRegistry instance;

    public List providers = Collections.emptyList();

    public static synchronized ChannelProviderRegistry getDefaultRegistry() {
        if (instance == null) {
            ArrayList found = new ArrayList();
            for (ChannelProvider provider : ServiceLoader.load(ChannelProvider.class, ChannelProvider.class.getClassLoader())) {
                if (provider.isAvailable()) {
                    found.add(provider);
                }
            }
            Collections.sort(found, (first, second) -> ((ChannelProvider) second).priority() - ((ChannelProvider) first).priority());
            ChannelProviderRegistry registry = new ChannelProviderRegistry();
            registry.providers = Collections.unmodifiableList(found);
            instance = registry;
        }
        return instance;
    }
}
