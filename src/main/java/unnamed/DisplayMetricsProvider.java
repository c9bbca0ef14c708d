package unnamed;

/**
 * Provider of the display's DisplayMetrics, from which the in-app message dialogs size their
 * windows (DialogWindowParamsProvider).
 */
public interface DisplayMetricsProvider extends javax.inject.Provider {
}
