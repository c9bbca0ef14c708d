/*
 * A DomError that always carries the fixed androidx.credentials type-not-found error type string.
 */
package unnamed;

public final class CredentialTypeNotFoundException extends androidx.credentials.exceptions.domerrors.DomError {
    public CredentialTypeNotFoundException() {
        super("androidx.credentials.TYPE_NOT_FOUND_ERROR");
    }
}
