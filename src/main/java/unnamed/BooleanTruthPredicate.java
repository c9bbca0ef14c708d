/*
 * Predicate whose test result is the Boolean itself, plus a helper that always throws
 * FailureException.
 */
package unnamed;

import io.reactivex.functions.Predicate;

public final class BooleanTruthPredicate implements Predicate<Boolean> {
    public static void fail() throws FailureException {
        throw new FailureException(null);
    }

    @Override
    public final boolean test(Boolean isComplete) {
        return isComplete.booleanValue();
    }
}
