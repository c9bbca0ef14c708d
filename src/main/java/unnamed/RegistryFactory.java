package unnamed;

/**
 * Looks up the full protobuf runtime's extension registry class once; null when only the lite
 * runtime is present. ExtensionRegistryHolder asks it for its empty registry.
 */
public final class RegistryFactory {
    public static final Class<?> registryClass = findRegistryClass();

    private RegistryFactory() {
    }

    private static Class<?> findRegistryClass() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
