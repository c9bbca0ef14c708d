/*
 * Cancellation exception with an empty stack trace: Throwable's constructor calls
 * fillInStackTrace, and this override skips capturing frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException2 extends CancellationException {
    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public LightweightCancellationException2(String str) {
        super(str);
    }
}
