/*
 * Request2 subclass that passes the given string to its parent, then checks a type string built
 * from the NamedValue's name and raises an illegal-argument failure when it is empty.
 */
package unnamed;

public final class CredentialTypeValidator extends Request2 {
    /**
     * Both type constants are 0.
     */
    public static final int TYPE_DEFAULT;
    public static final int TYPE_NONE = 0;

    static {
        TYPE_DEFAULT = 0;
    }

    public CredentialTypeValidator(NamedValue namedValue, String str) {
        super(str);
        if ("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/".concat(namedValue.name).length() > 0) {
            return;
        }
        Failures.illegalArgument("type must not be empty");
        throw null;
    }
}
