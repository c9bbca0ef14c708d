package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown where an exhaustive `when` over a sealed type meets a value of none of its branches.
 */
public final class WhenErrors {

    private WhenErrors() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noBranchMatched() {
        noWhenBranchMatched();
    }

    public static void noBranch() {
        noWhenBranchMatched();
    }
}
