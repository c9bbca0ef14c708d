package unnamed;

/**
 * Called once the remote-config component is available, so the caller can register its rollouts
 * subscriber with it; provider.get() returns the component.
 */
public interface SubscriberRegistration {
    void registerSubscriber(AnalyticsProvider provider);
}
