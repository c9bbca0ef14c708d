// Stand-in for the request configuration holder of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The shrinker kept it in the
// app's package; unnamed/CmsListFragment reads the configurator before building a native request.
package unnamed;

/** One process-wide holder; requestConfigurator is null until someone sets it (nothing in the app does). */
public final class AdsConfig {
    private static AdsConfig instance;

    /** Changes every request builder before build(), when set. */
    public volatile RequestConfigurator requestConfigurator;

    private AdsConfig() {
    }

    public static synchronized AdsConfig getInstance() {
        if (instance == null) {
            instance = new AdsConfig();
        }
        return instance;
    }
}
