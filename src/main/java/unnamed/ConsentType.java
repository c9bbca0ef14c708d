/*
 * Four consent bases: consent or legitimate interest, each either plain or flexible.
 */
package unnamed;

public enum ConsentType {
    CONSENT,
    LEGITIMATE_INTEREST,
    FLEXIBLE_CONSENT,
    FLEXIBLE_LEGITIMATE_INTEREST;

    private ConsentType() {
    }
}
