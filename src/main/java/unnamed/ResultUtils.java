package unnamed;

import kotlin.ResultKt;

/**
 * Result checks for Kotlin callers, which cannot reach the standard library's internal one.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Rethrows the exception of a failed result; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
