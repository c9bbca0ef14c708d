package unnamed;

public final class ServiceLocator3 {
    public static final ConfigurableAdapter Companion = new ConfigurableAdapter(22);
    /**
     * One shared instance; volatile so a replacement is seen by all threads.
     */
    public static volatile ServiceLocator3 instance = new ServiceLocator3();
    public AppNavigator connectionsDataInterface;
    public LogAndFactory imageLoaderInterface;
    public AdsInterface adsInterface;
    public AnalyticsTracker2 analyticsInterface;
    public MultiTypeAdapter settings;
    public CacheInterface cacheInterface;

    /**
     * The interface fields must be assigned before use; these getters throw while they are still
     * null.
     */
    public final AppNavigator getConnectionsDataInterface() {
        AppNavigator appNavigator = this.connectionsDataInterface;
        if (appNavigator != null) {
            return appNavigator;
        }
        PropertyChecks.throwUninitialized("connectionsDataInterface");
        throw null;
    }

    public final LogAndFactory getImageLoaderInterface() {
        LogAndFactory logAndFactory = this.imageLoaderInterface;
        if (logAndFactory != null) {
            return logAndFactory;
        }
        PropertyChecks.throwUninitialized("imageLoaderInterface");
        throw null;
    }
}
