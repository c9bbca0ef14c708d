package unnamed;

import android.content.Context;

/**
 * Builds a new ServiceClient on each get from a transport and settings taken from two providers,
 * the token of a fixed ServiceConfig, and the package name of a Context from a third provider.
 */
public final class ContextPackageProvider implements DependencyProvider {
    public final ValueProvider contextProvider;
    public final ServiceConfig factory;
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;

    public ContextPackageProvider(ServiceConfig serviceConfig, ValueProvider valueProvider, ValueProvider valueProvider2, ValueProvider valueProvider3) {
        this.firstProvider = valueProvider;
        this.secondProvider = valueProvider2;
        this.contextProvider = valueProvider3;
        this.factory = serviceConfig;
    }

    @Override
    public final Object get() {
        // The three providers are queried again on every call, in transport, settings, context
        // order, so nothing is cached between clients.
        ServiceTransport firstProvider = (ServiceTransport) this.firstProvider.get();
        ServiceSettings secondProvider = (ServiceSettings) this.secondProvider.get();
        Context context = (Context) this.contextProvider.get();
        ServiceConfig serviceConfig = this.factory;
        String packageName = context.getPackageName();
        return new ServiceClient(firstProvider, secondProvider, serviceConfig.token, packageName == null ? "" : packageName);
    }
}
