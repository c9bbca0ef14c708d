/*
 * Looks up the ExtensionRegistry class once, when this class loads; extensionRegistryClass is null
 * when that class is not on the classpath.
 */
package unnamed;

public abstract class ExtensionRegistryProbe {

    public static final Class extensionRegistryClass;

    static {
        Class c = null;
        try {
            c = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException ignored) {
        }
        extensionRegistryClass = c;
    }
}
