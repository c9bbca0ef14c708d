package unnamed;

import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;

public final class ServiceLocator3 {
    public static final ConfigurableAdapter Companion = new ConfigurableAdapter(22);
    /**
     * One shared instance; volatile so a replacement is seen by all threads.
     */
    public static volatile ServiceLocator3 instance = new ServiceLocator3();
    /**
     * The same instance, for callers that name it INSTANCE.
     */
    public static final ServiceLocator3 INSTANCE = instance;
    /**
     * The locator's lock. Callers synchronize on it (under the names LOCK, LOGGER and lock) before
     * reading the instance, which also makes sure the class is initialized.
     */
    public static final Object LOCK = new Object();
    public static final Object LOGGER = LOCK;
    public static final Object lock = LOCK;
    public AppNavigator connectionsDataInterface;
    public LogAndFactory imageLoaderInterface;
    /** The menu's mobile-service interface (MiscUtils reads it as such). */
    public com.ue.projects.framework.uemenu.conectivity.MobileServiceInterface adsInterface;
    public MultiTypeAdapter settings;
    // A cacheInterface field of a missing type stood here; nothing read or wrote it.

    /**
     * The interface fields must be assigned before use; these getters throw while they are still
     * null.
     */
    public final AppNavigator getConnectionsDataInterface() {
        AppNavigator appNavigator = this.connectionsDataInterface;
        if (appNavigator != null) {
            return appNavigator;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("connectionsDataInterface");
        throw null;
    }

    public final LogAndFactory getImageLoaderInterface() {
        LogAndFactory logAndFactory = this.imageLoaderInterface;
        if (logAndFactory != null) {
            return logAndFactory;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageLoaderInterface");
        throw null;
    }

    public static ServiceLocator3 getInstance() {
        return instance;
    }

    /**
     * The analytics interface is the one registered with UECoreManager (addAnalyticInterface);
     * null while none is registered.
     */
    public final UEAnalyticInterface getAnalyticsInterface() {
        return UECoreManager.Companion.getInstance().getAnalyticInterface();
    }
}
