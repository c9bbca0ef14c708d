/*
 * Shared reference to one plugin class, identified only by its fully qualified class name.
 */
package unnamed;

public final class TopOnPluginReference extends ClassReference {
    public static final TopOnPluginReference INSTANCE = new TopOnPluginReference("com.cyratra.taboola_topon.TaboolaTopOnPlugin");

    public TopOnPluginReference(String className) {
        super(className);
    }
}
