/*
 * Exposes the shared Logger2 instance, fetched once at class load.
 */
package unnamed;

public final class DefaultSettings {

    public static final Logger2 DEFAULT_SETTINGS = Logger2.getInstance();
}
