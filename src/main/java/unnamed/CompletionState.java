/*
 * Holds an operation's outcome as a non-null Throwable. Two shared KeyedError sentinels mean
 * unfinished and success, and any other throwable is a failure cause. Sentinels are matched by
 * identity, so only the exact UNFINISHED and SUCCESS instances are treated as non-failures.
 */
package unnamed;

public class CompletionState {
    public static final KeyedError UNFINISHED;
    public static final KeyedError SUCCESS;
    public final Throwable cause;

    static {
        PlatformLoader POOL = KeyedError.POOL;
        UNFINISHED = (KeyedError) POOL.create("UNFINISHED", CompletionState.class);
        SUCCESS = (KeyedError) POOL.create("SUCCESS", CompletionState.class);
        new CompletionState(UNFINISHED);
        SUCCESS_RESULT = new CompletionState(SUCCESS);
    }

    public static final CompletionState SUCCESS_RESULT;

    public CompletionState(Throwable key) {
        AppUtils.requireNotNull(key, "cause");
        this.cause = key;
    }

    @Override
    public final String toString() {
        Object errorObj = this.cause;

        // Reference comparison: a different KeyedError created with the same name still renders as
        // a failure, e.g. a cause whose toString is "timeout" gives "failure(timeout)".
        if (errorObj != UNFINISHED) {
            if (errorObj == SUCCESS) {
                return "success";
            }

            Object remark = (errorObj == SUCCESS || errorObj == UNFINISHED) ? null : errorObj;

            String key = remark.toString();

            StringBuilder result = new StringBuilder(key.length() + 17);
            result.append("failure(");
            result.append(key);
            result.append(')');

            return result.toString();
        }
        return "unfinished";
    }
}
