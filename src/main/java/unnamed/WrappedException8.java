/*
 * Checked exception that only wraps a cause; its message comes from the cause's toString.
 */
package unnamed;

public final class WrappedException8 extends Exception {
    public WrappedException8(Throwable cause) {
        super(cause);
    }
}
