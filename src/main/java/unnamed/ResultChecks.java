package unnamed;

import kotlin.ResultKt;

/**
 * Checks on the raw result object a resumed coroutine body receives: a failed kotlin.Result
 * rethrows its exception, any other value passes.
 */
public final class ResultChecks {

    private ResultChecks() {
    }

    /**
     * Throws the exception held by a failed Result; returns normally for a success value.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Same check as throwOnFailure, used at the start of a resumed state.
     */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
