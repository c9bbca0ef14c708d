// Stand-in for the singleton of the Piano Cxense SDK (io.piano.android.cxense.CxenseSdk), which no registry here
// serves. The shrinker kept it in the app's package; unnamed/AnalyticsDispatcher reads its instance (set by the SDK's
// own initializer, CxSdkInitializer, which is not part of this app) and its lazily created event dispatcher.
package unnamed;

public final class CxenseClient {
    // Stays null until the SDK initializer runs; callers then report the SDK as not initialized.
    public static CxenseClient instance;

    public kotlin.Lazy dispatcher;
}
