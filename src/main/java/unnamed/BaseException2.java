/*
 * Passes a message, cause and int code unchanged to AppException.
 */
package unnamed;

public final class BaseException2 extends AppException {
    public BaseException2(String str, Exception exc, int i) {
        super(str, exc, i);
    }
}
