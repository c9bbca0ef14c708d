package unnamed;

/**
 * Settings an analytics plugin is set up with: the app name it reports itself under.
 */
public final class AnalyticsConfig {
    public final String appName;

    public AnalyticsConfig(String appName) {
        this.appName = appName;
    }
}
