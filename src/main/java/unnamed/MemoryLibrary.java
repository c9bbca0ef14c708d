/*
 * Loads libcore.io.Memory reflectively once; MEMORY_CLASS stays null when it is unavailable.
 */
package unnamed;

public abstract class MemoryLibrary {
    public static final Class MEMORY_CLASS;

    static {
        Class memoryClass = null;

        try {
            memoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable e) {
        }

        MEMORY_CLASS = memoryClass;
    }
}
