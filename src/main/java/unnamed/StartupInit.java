/*
 * Starts ModificationWatcher's shared instance once, when this class is first initialised.
 */
package unnamed;

public abstract class StartupInit {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        ModificationWatcher.INSTANCE.start();
    }
}
