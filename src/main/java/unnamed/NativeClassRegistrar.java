package unnamed;

/**
 * Registers this class when it is initialized.
 */
public final class NativeClassRegistrar {
    static {
        // This runs once, the first time the JVM initializes this class.
        NativeLoader.register(NativeClassRegistrar.class);
    }
}
