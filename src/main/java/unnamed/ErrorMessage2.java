/*
 * A MessageBase that carries only the given message text.
 */
package unnamed;

public final class ErrorMessage2 extends MessageBase {
    public ErrorMessage2(String message) {
        super(message);
    }
}
