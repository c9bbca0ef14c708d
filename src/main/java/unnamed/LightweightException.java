/*
 * A message-only Throwable that skips stack-trace capture.
 */
package unnamed;

public final class LightweightException extends Throwable {
    public LightweightException(String str) {
        super(str);
    }

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
