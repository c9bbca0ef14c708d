/*
 * A stateless singleton enum verifier that accepts only the values 0 and 1.
 */
package unnamed;

public final class ValidityVerifier implements EnumValueVerifier {

    public static final ValidityVerifier INSTANCE = new ValidityVerifier();

    private ValidityVerifier() {
    }

    @Override
    public final boolean isValid(int value) {
        return value == 0 || value == 1;
    }
}
