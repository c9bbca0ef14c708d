/*
 * Probes once, when the class loads, for a libcore memory class and for Robolectric on the
 * classpath, and keeps the results as constants for the runtime check.
 */
package unnamed;

public abstract class RuntimeEnvironment {
    public static final Class memoryClass;
    public static final boolean isRobolectric;

    static {
        Class memory = null;
        try {
            // Catching Throwable means a missing class or any loading error leaves the reference
            // null instead of failing class initialization.
            memory = Class.forName("libcore.io.Memory");
        } catch (Throwable ignored) {
        }
        memoryClass = memory;

        Class robolectric = null;
        try {
            robolectric = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable ignored) {
        }
        isRobolectric = robolectric != null;
    }

    // True on a real Android runtime, false under Robolectric.
    public static boolean isAndroidRuntime() {
        return memoryClass != null && !isRobolectric;
    }
}
