/*
 * Singleton verifier that accepts exactly the codes 0 through 4. Any other int, negatives
 * included, is rejected.
 */
package unnamed;

public final class ValidCodeChecker implements CodeVerifier {
    public static final ValidCodeChecker INSTANCE = new ValidCodeChecker();

    private ValidCodeChecker() {}

    @Override
    public boolean isKnownValue(int code) {
        return code == 0 || code == 1 || code == 2 || code == 3 || code == 4;
    }
}
