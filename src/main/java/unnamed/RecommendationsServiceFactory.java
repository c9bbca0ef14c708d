/*
 * Each get builds a new RecommendationsService from whatever the config and loader providers
 * return at that moment.
 */
package unnamed;

public final class RecommendationsServiceFactory implements Provider8 {
    public final ValueProvider configProvider;
    public final RecommendationsLoaderProvider loaderProvider;

    public RecommendationsServiceFactory(ValueProvider configProvider, RecommendationsLoaderProvider loaderProvider) {
        this.configProvider = configProvider;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public final Object get() {
        return new RecommendationsService((ConfigSource2) this.configProvider.get(), (RecommendationsLoader) this.loaderProvider.get());
    }
}
