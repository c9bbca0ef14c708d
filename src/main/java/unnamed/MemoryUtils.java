package unnamed;

import libcore.io.Memory;

/**
 * Holds only DEFAULT, which is always 0.
 */
public abstract class MemoryUtils {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        // Resolves libcore.io.Memory when this class is initialized.
        Class<Memory> memoryClass = Memory.class;
    }
}
