/*
 * Loading this class sets DEFAULT_MODE to 0 and then runs LoaderSetup.initialize once.
 */
package unnamed;

public abstract class LoaderConstants {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        LoaderSetup.initialize();
    }
}
