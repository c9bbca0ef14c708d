/*
 * Shared single checker that accepts a number when AppHelpers.toOneBased gives a nonzero result.
 */
package unnamed;

public final class ValidIntChecker implements IntVerifier {
    public static final ValidIntChecker INSTANCE = new ValidIntChecker();

    private ValidIntChecker() {
    }

    @Override
    public final boolean isValid(int num) {
        return AppHelpers.toOneBased(num) != 0;
    }
}
