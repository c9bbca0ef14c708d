/*
 * Base type for channel providers, with a static lookup that returns the first provider in the
 * default registry's list. The list reference is read under the registry's lock. An empty list
 * raises an exception that names transport artifacts to add. Subclasses supply builders,
 * availability, priority and schemes, and createChannel ignores the resolver arguments and
 * delegates to newChannel.
 */
package unnamed;

import io.grpc.ManagedChannelBuilder;

import java.util.List;
import java.util.Set;

public abstract class ChannelProvider {
    public static ChannelProvider getProvider() {
        ChannelProviderRegistry registry = ChannelProviderRegistry.getDefaultRegistry();
        List providers;
        synchronized (registry) {
            providers = registry.providers;
        }
        ChannelProvider provider;
        if (providers.isEmpty()) {
            provider = null;
        } else {
            // Only index 0 is used, so the registry's list order decides which provider wins.
            provider = (ChannelProvider) providers.get(0);
        }
        if (provider == null) {
            throw new AppRuntimeException("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
        }
        return provider;
    }

    public io.grpc.ManagedChannelProvider.NewChannelBuilderResult createChannel(String str, io.grpc.ChannelCredentials credentials, io.grpc.NameResolverRegistry resolverRegistry, io.grpc.NameResolverProvider resolverProvider) {
        return newChannel(str, credentials);
    }

    public abstract ManagedChannelBuilder forPort(int i, String str);

    public abstract ManagedChannelBuilder forTarget(String str);

    public abstract boolean isAvailable();

    public abstract io.grpc.ManagedChannelProvider.NewChannelBuilderResult newChannel(String str, io.grpc.ChannelCredentials credentials);

    public abstract int priority();

    public abstract Set supportedSchemes();
}
