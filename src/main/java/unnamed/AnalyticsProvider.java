package unnamed;

/**
 * Supplies an instance on request (the analytics connector, a transport factory, an executor);
 * callers cast the result to the type they expect. get may return null while the instance is not
 * available yet.
 */
public interface AnalyticsProvider {
    Object get();
}
