/*
 * Exposes one ServiceHolder2, created at class initialization and shared by every caller.
 */
package unnamed;

public abstract class SharedInstances2 {
    public static final ServiceHolder2 shared = new ServiceHolder2();
}
