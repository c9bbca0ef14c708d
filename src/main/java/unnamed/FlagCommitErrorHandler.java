/*
 * Error transform that logs a failed flag commit as a warning, with the handler's detail and the
 * throwable, and then yields null.
 */
package unnamed;

import android.util.Log;

public final class FlagCommitErrorHandler implements TransformFunction {
    public final ErrorHandler flagStore;

    public FlagCommitErrorHandler(ErrorHandler errorHandler) {
        this.flagStore = errorHandler;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a Throwable; any other type fails this cast with ClassCastException.
        Throwable th = (Throwable) obj;
        ErrorHandler errorHandler = this.flagStore;
        Log.w("FlagStore", "Failed to commit to updated flags for ".concat(String.valueOf(errorHandler.detail)), th);
        return null;
    }
}
