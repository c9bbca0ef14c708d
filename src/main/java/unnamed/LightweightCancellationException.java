/*
 * CancellationException whose stack trace is replaced by a fixed array chosen by kind, so no real
 * trace is captured.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class LightweightCancellationException extends CancellationException {
    public final int kind;

    public LightweightCancellationException(String message, int kind) {
        super(message);
        this.kind = kind;
        // The super constructor filled the stack trace before the kind was set.
        fillInStackTrace();
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Kind 0 gets AudioFrameUtils.EMPTY_STACK_TRACE; every other kind gets
        // BaseModel.STACK_TRACE.
        switch (this.kind) {
            case 0:
                setStackTrace(AudioFrameUtils.EMPTY_STACK_TRACE);
                return this;
            default:
                setStackTrace(BaseModel.STACK_TRACE);
                return this;
        }
    }
}
