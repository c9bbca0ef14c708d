/*
 * A provider whose get builds a new SessionEventPublisher on each call, from the source's instance
 * cast to AnalyticsProvider.
 */
package unnamed;

public final class ProviderWrapper implements Provider7 {
    public final InstanceProvider2 source;

    public ProviderWrapper(InstanceProvider2 instanceProvider2) {
        this.source = instanceProvider2;
    }

    @Override
    public final Object get() {
        return new SessionEventPublisher((AnalyticsProvider) this.source.instance);
    }
}
