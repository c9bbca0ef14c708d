/*
 * Carries only a message, which is passed straight to BaseException.
 */
package unnamed;

public final class ValidationException3 extends BaseException {

    public ValidationException3(String str) {
        super(str);
    }
}
