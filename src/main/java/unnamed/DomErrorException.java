/*
 * Carries a credentials DOM error name, handed to the parent constructor, chosen by an integer
 * code: codes 1 to 4 give the invalid node type, operation, transaction inactive and wrong
 * document names, and every other code falls back to the hierarchy request name.
 */
package unnamed;

/**
 * Credential DOM error; the given type selects the error name.
 */
public final class DomErrorException extends NamedValue {
    private static String messageFor(int type) {
        switch (type) {
            case 1:
                return "androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR";
            case 2:
                return "androidx.credentials.TYPE_OPERATION_ERROR";
            case 3:
                return "androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR";
            case 4:
                return "androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR";
            default:
                    return "androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR";
        }
    }

    public DomErrorException(int type) {
        super(messageFor(type));

    }
}
