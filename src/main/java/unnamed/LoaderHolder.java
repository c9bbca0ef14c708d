/*
 * Declares a zero mode constant; the static block only fetches the class loader and discards the
 * result.
 */
package unnamed;

public abstract class LoaderHolder {
    public static final int DEFAULT_MODE = 0;

    static {
        LoaderHolder.class.getClassLoader();
    }

}
