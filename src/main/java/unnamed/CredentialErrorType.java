/*
 * Wraps one of two credential error type strings: code 1 selects quota-exceeded, and every other
 * code selects data-clone.
 */
package unnamed;

public final class CredentialErrorType extends NamedValue {
    public CredentialErrorType(int i) {
        super(i == 1 ? "androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" : "androidx.credentials.TYPE_DATA_CLONE_ERROR");
    }
}
