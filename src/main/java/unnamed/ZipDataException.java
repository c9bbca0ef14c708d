/*
 * A ParserException subclass that passes its message, cause, flag and code straight to the parent
 * constructor.
 */
package unnamed;

public final class ZipDataException extends com.google.android.exoplayer2.ParserException {

    public ZipDataException(String message, Throwable cause, boolean flag, int code) {
        super(message, cause, flag, code);
    }
}
