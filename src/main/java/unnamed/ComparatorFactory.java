package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Shared helpers of comparators and coroutine code: null-safe natural ordering (null first),
 * argument checks, and the intercepted form of a continuation.
 */
public final class ComparatorFactory {

    private ComparatorFactory() {
    }

    /**
     * Natural order with null before any value: negative when a comes first, 0 when equal.
     */
    @SuppressWarnings("unchecked")
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    public static int compareNullable(Comparable a, Comparable b) {
        return compareValues(a, b);
    }

    public static int compareStrings(Comparable a, Comparable b) {
        return compareValues(a, b);
    }

    public static int compareNames(Comparable a, Comparable b) {
        return compareValues(a, b);
    }

    /**
     * Throws IllegalArgumentException with the message when the condition does not hold.
     */
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The continuation wrapped by its context's interceptor (dispatcher), so resuming it runs on
     * that dispatcher; the continuation itself when the context has none.
     */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
