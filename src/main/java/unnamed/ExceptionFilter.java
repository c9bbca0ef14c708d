/*
 * Continuation wrapper over ResumeOnceBase whose canHandle answers false for every throwable.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ExceptionFilter extends ResumeOnceBase {
    @Override
    public final boolean canHandle(Throwable cause) {
        return false;
    }

    public ExceptionFilter(Continuation continuation, ElementContext context) {
        super(continuation, context);
    }
}
