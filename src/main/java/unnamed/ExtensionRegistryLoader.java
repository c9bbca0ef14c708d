/*
 * Holds the protobuf ExtensionRegistry class when it is on the classpath, or null when it cannot
 * be found; the lookup runs once, when the class loads.
 */
package unnamed;

public abstract class ExtensionRegistryLoader {
  public static final Class EXTENSION_REGISTRY_CLASS;

  static {
    Class clsClas = null;
    try {
      clsClas = Class.forName("com.google.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException e) {
    }
    EXTENSION_REGISTRY_CLASS = clsClas;
  }
}
