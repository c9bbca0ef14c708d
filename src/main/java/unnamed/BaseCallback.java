package unnamed;

/**
 * Marker interface of the analytics plugins (AnalyticsDispatcher's listeners); no members.
 */
public interface BaseCallback {
}
