/*
 * Exception value whose type string is picked from an int kind through typeFor.
 */
package unnamed;

public final class CredentialTypeError extends NamedValue {

    public CredentialTypeError(int i) {
        super(typeFor(i));
    }

    // error type string for the given kind
    private static String typeFor(int i) {
        // 1, 2 and 3 each pick their own type; any other value, including 0 or a negative, yields
        // the invalid-state type.
        switch (i) {
            case 1:
                return "androidx.credentials.TYPE_NOT_ALLOWED_ERROR";
            case 2:
                return "androidx.credentials.TYPE_UNKNOWN_ERROR";
            case 3:
                return "androidx.credentials.TYPE_VERSION_ERROR";
            default:
                return "androidx.credentials.TYPE_INVALID_STATE_ERROR";
        }
    }
}
