/*
 * A checked exception with a bare form and a form that wraps a cause.
 */
package unnamed;

public final class MessageException4 extends Exception {
    public MessageException4() {
    }

    public MessageException4(Throwable cause) {
        super(cause);
    }
}
